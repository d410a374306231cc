/*
 * Shows a sectioned list of keyboard themes with native ad slots set between them, built on
 * SectionedRecyclerViewAdapter, which splits the list into sections, each with a header and a set
 * of items. Each section index picks one view type: the recommend slot, one of nineteen fixed ad
 * slots, or, for any other section, the type the base class reports. onCreateViewHolder inflates a
 * layout per type, and ItemViewHolder looks up only the views that type needs. onBindViewHolder
 * then switches on the type stored in the holder. Each ad slot keeps one AnimateLoadingView for
 * the adapter's whole life and moves it into whichever holder is being bound. Theme rows load a
 * preview image, pick a title and set a click action based on the theme's type and whether its
 * package is installed.
 */
package keyboard.theme.input.gif.emoji.com.dorrario.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnetro.adloadhelper.ads.AnimateLoadingView;
import com.elnetro.adloadhelper.ads.BaseContainerView;
import com.elnetro.adloadhelper.ads.IAdViewCallBackListener;
import com.elnetro.adloadhelper.ads.bean.AdBaseView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import keyboard.theme.input.gif.emoji.com.dorrario.R;
import keyboard.theme.input.gif.emoji.com.dorrario.bean.CustomThemeItem;
import keyboard.theme.input.gif.emoji.com.dorrario.bean.GroupThemeItem;
import keyboard.theme.input.gif.emoji.com.dorrario.utils.AppUtils;

/**
 * Section headers are always collapsed. Sections are laid out by index: 0 for the recommend slot
 * by default, the even indices 2 through 38 for ad slots, and the rest for themes.
 */
public class SectionRecyclerViewAdapter extends SectionedRecyclerViewAdapter<SectionRecyclerViewAdapter.ItemViewHolder> {
    public static final String themeLabel = "THEME";
    public static final String themeTitleLabel = "THEMETITLE";
    /**
     * Not read anywhere in this class.
     */
    private static final int kindCount = 20;
    /**
     * Public, static and mutable, so it is shared by every instance. It is compared first in
     * getItemViewType, so if it is set to an ad section's index, that section shows the recommend
     * ad instead.
     */
    public static int positionRecommend = 0;
    /**
     * Log tag built from the runtime class name, so a subclass logs under its own name.
     */
    private String TAG = getClass().getSimpleName();
    /**
     * Used to build the ad views (through its application context), to check whether packages are
     * installed, to resolve resources by name and to start activities.
     */
    private Context mContext;
    /**
     * One entry per section, in display order. Held by reference, so changes the caller makes show
     * up only after a notify call such as updateByItemChecked.
     */
    private ArrayList<GroupThemeItem> groupThemeItems;

    /**
     * View type ids. All the values are distinct, which the switch statements in
     * onCreateViewHolder and onBindViewHolder need. AD_ITEM is 0 and RECOMMEND is 1; the other
     * AD_ITEM_* values match the number in their names.
     */
    private final int THEME_ITEM = -1;
    private final int AD_ITEM = 0;
    private final int AD_ITEM_ONE = 2;
    private final int AD_ITEM_BOTTOM = 3;
    private final int AD_ITEM_FOUR = 4;
    private final int AD_ITEM_FIVE = 5;
    private final int AD_ITEM_SIX = 6;
    private final int AD_ITEM_SEVEN = 7;
    private final int AD_ITEM_EIGHT = 8;
    private final int AD_ITEM_NINE = 9;
    private final int AD_ITEM_TEN = 10;
    private final int AD_ITEM_ELEVEN = 11;
    private final int AD_ITEM_TWELVE = 12;
    private final int AD_ITEM_THIRTEEN = 13;
    private final int AD_ITEM_FOURTEEN = 14;
    private final int AD_ITEM_FIFTEEN = 15;
    private final int AD_ITEM_SIXTEEN = 16;
    private final int AD_ITEM_SEVENTEEN = 17;
    private final int AD_ITEM_EIGHTEEN = 18;
    private final int AD_ITEM_NINETEEN = 19;
    private final int RECOMMEND = 1;
    /**
     * Has a layout and holder fields, but getItemViewType never returns it, so it is reached only
     * if the base class yields -2.
     */
    private final int THEME_SELECTION_TITLE = -2;

    /**
     * Section indices, not adapter positions. Note the crossed naming: positionAdThree (2) maps to
     * AD_ITEM_ONE, positionAdOne (4) to AD_ITEM, and positionAdTwo (6) to AD_ITEM_BOTTOM. From
     * positionAdFour on, each index is twice its number.
     */
    public static final int positionAdOne = 4;
    public static final int positionAdTwo = 6;
    public static final int positionAdThree = 2;
    public static final int positionAdFour = 8;
    public static final int positionAdFive = 10;
    public static final int positionAdSix = 12;
    public static final int positionAdSeven = 14;
    public static final int positionAdEight = 16;
    public static final int positionAdNine = 18;
    public static final int positionAdTen = 20;
    public static final int positionAdEleven = 22;
    public static final int positionAdTwelve = 24;
    public static final int positionAdThirteen = 26;
    public static final int positionAdFourteen = 28;
    public static final int positionAdFifteen = 30;
    public static final int positionAdSixteen = 32;
    public static final int positionAdSeventeen = 34;
    public static final int positionAdEighteen = 36;
    public static final int positionAdNineteen = 38;

    /**
     * One lazily built ad view per slot. It is kept across binds so that scrolling a slot back
     * into view reuses the same view and asks it to refresh, instead of building a new one.
     */
    private AnimateLoadingView oneAdView;
    private AnimateLoadingView twoAdView;
    private AnimateLoadingView threeAdView;
    private AnimateLoadingView recommendAdView;
    private AnimateLoadingView fourAdView;
    private AnimateLoadingView fiveAdView;
    private AnimateLoadingView sixAdView;
    private AnimateLoadingView sevenAdView;
    private AnimateLoadingView eightAdView;
    private AnimateLoadingView nineAdView;
    private AnimateLoadingView tenAdView;
    private AnimateLoadingView elevenAdView;
    private AnimateLoadingView twelveAdView;
    private AnimateLoadingView thirteenAdView;
    private AnimateLoadingView fourteenAdView;
    private AnimateLoadingView fifteenAdView;
    private AnimateLoadingView sixteenAdView;
    private AnimateLoadingView seventeenAdView;
    private AnimateLoadingView eighteenAdView;
    private AnimateLoadingView nineteenAdView;

    /**
     * Stores the context and the section list as given. No ad view is built until its slot is
     * first bound.
     */
    public SectionRecyclerViewAdapter(Context mContext, ArrayList<GroupThemeItem> groupThemeItems) {
        this.mContext = mContext;
        this.groupThemeItems = groupThemeItems;
    }

    @Override
    public int getSectionCount() {
        // A null list gives zero sections, so nothing else is asked for.
        return groupThemeItems != null ? groupThemeItems.size() : 0;
    }

    @Override
    public int getItemCount(int section) {
        if (groupThemeItems != null) {
            GroupThemeItem groupThemeItem = groupThemeItems.get(section);
            if (groupThemeItem != null) {
                // an empty section still reserves one (hidden) item
                if (groupThemeItem.getCustomThemeItems().size() == 0) {
                    return 1;
                } else {
                    return groupThemeItem.getCustomThemeItems().size();
                }
            }
        }
        return 0;
    }

    @Override
    public int getItemViewType(int section, int relativePosition, int absolutePosition) {

        // Checked before the ad indices, so the recommend slot wins if the two collide.
        if (section == positionRecommend) {
            return RECOMMEND;
        } else if (section == positionAdThree) {
            return AD_ITEM_ONE;
        } else if (section == positionAdOne) {
            return AD_ITEM;
        } else if (section == positionAdTwo) {
            return AD_ITEM_BOTTOM;
        } else if (section == positionAdFour) {
            return AD_ITEM_FOUR;
        } else if (section == positionAdFive) {
            return AD_ITEM_FIVE;
        } else if (section == positionAdSix) {
            return AD_ITEM_SIX;
        } else if (section == positionAdSeven) {
            return AD_ITEM_SEVEN;
        } else if (section == positionAdEight) {
            return AD_ITEM_EIGHT;
        } else if (section == positionAdNine) {
            return AD_ITEM_NINE;
        } else if (section == positionAdTen) {
            return AD_ITEM_TEN;
        } else if (section == positionAdEleven) {
            return AD_ITEM_ELEVEN;
        } else if (section == positionAdTwelve) {
            return AD_ITEM_TWELVE;
        } else if (section == positionAdThirteen) {
            return AD_ITEM_THIRTEEN;
        } else if (section == positionAdFourteen) {
            return AD_ITEM_FOURTEEN;
        } else if (section == positionAdFifteen) {
            return AD_ITEM_FIFTEEN;
        } else if (section == positionAdSixteen) {
            return AD_ITEM_SIXTEEN;
        } else if (section == positionAdSeventeen) {
            return AD_ITEM_SEVENTEEN;
        } else if (section == positionAdEighteen) {
            return AD_ITEM_EIGHTEEN;
        } else if (section == positionAdNineteen) {
            return AD_ITEM_NINETEEN;
        }

        // Sections matching no slot take the base class's type. Only THEME_ITEM (-1) is bound as a
        // theme row, so those sections show themes only when the base class yields -1.
        return super.getItemViewType(section, relativePosition, absolutePosition);
    }

    @Override
    public void onBindHeaderViewHolder(ItemViewHolder holder, int section) {
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        param.height = 0;
        param.width = 0;
        holder.itemView.setLayoutParams(param);
        holder.itemView.setVisibility(View.GONE);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int section, int relativePosition, int absolutePosition) {
        switch (holder.mViewType) {
            case RECOMMEND:
                getRecommendItemHolder(holder);
                break;
            case AD_ITEM:
                getNativeExpressAdCenterItemHolder(holder);
                break;
            case AD_ITEM_ONE:
                getNativeExpressAdTopItemHolder(holder);
                break;
            case AD_ITEM_BOTTOM:
                getNativeExpressAdBottomItemHolder(holder);
                break;
            case AD_ITEM_FOUR:
                getNativeExpressAdFourItemHolder(holder);
                break;
            case AD_ITEM_FIVE:
                getNativeExpressAdFiveItemHolder(holder);
                break;
            case AD_ITEM_SIX:
                getNativeExpressAdSixItemHolder(holder);
                break;
            case AD_ITEM_SEVEN:
                getNativeExpressAdSevenItemHolder(holder);
                break;
            case AD_ITEM_EIGHT:
                getNativeExpressAdEightItemHolder(holder);
                break;
            case AD_ITEM_NINE:
                getNativeExpressAdNineItemHolder(holder);
                break;
            case AD_ITEM_TEN:
                getNativeExpressAdTenItemHolder(holder);
                break;
            case AD_ITEM_ELEVEN:
                getNativeExpressAdElevenItemHolder(holder);
                break;
            case AD_ITEM_TWELVE:
                getNativeExpressAdTwelveItemHolder(holder);
                break;
            case AD_ITEM_THIRTEEN:
                getNativeExpressAdThirteenItemHolder(holder);
                break;
            case AD_ITEM_FOURTEEN:
                getNativeExpressAdFourteenItemHolder(holder);
                break;
            case AD_ITEM_FIFTEEN:
                getNativeExpressAdFifteenItemHolder(holder);
                break;
            case AD_ITEM_SIXTEEN:
                getNativeExpressAdSixteenItemHolder(holder);
                break;
            case AD_ITEM_SEVENTEEN:
                getNativeExpressAdSeventeenItemHolder(holder);
                break;
            case AD_ITEM_EIGHTEEN:
                getNativeExpressAdEighteenItemHolder(holder);
                break;
            case AD_ITEM_NINETEEN:
                getNativeExpressAdNineteenItemHolder(holder);
                break;
            // The hidden placeholder row of an empty section is kept because getItemCount reports
            // at least one item.
            case THEME_ITEM:
                // A section with no themes still reports one item (see getItemCount). That
                // placeholder item is hidden here instead of being indexed, and given no height, as
                // GONE alone keeps its size inside RecyclerView.
                ArrayList<CustomThemeItem> customThemeItems = groupThemeItems.get(section).getCustomThemeItems();
                RecyclerView.LayoutParams itemLayoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                // The height is set back to WRAP_CONTENT on every bind of a non-empty section,
                // because a recycled holder may still carry the zero height from an empty section.
                itemLayoutParams.height = customThemeItems.size() == 0 ? 0 : RecyclerView.LayoutParams.WRAP_CONTENT;
                holder.itemView.setLayoutParams(itemLayoutParams);
                if (customThemeItems.size() == 0) {
                    holder.itemView.setVisibility(View.GONE);
                } else {
                    holder.itemView.setVisibility(View.VISIBLE);
                    // relativePosition indexes straight into the section's list. This is in range
                    // because getItemCount returned that list's size for non-empty sections.
                    getThemeItemHolder(holder, relativePosition, customThemeItems);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Binds the ad slot for section 18 (positionAdNine). On the first call it builds the view with
     * a placement id; later binds reuse it and call updateNativeAd. The listener's three callbacks
     * have empty bodies, so loading, clicks and errors do not change the list.
     */
    private void getNativeExpressAdNineItemHolder(ItemViewHolder holder) {
        // Built with the application context, so the long-lived view holds no reference to the
        // hosting screen.
        if (nineAdView == null) {
            nineAdView = new AnimateLoadingView(mContext.getApplicationContext(), new BaseContainerView(mContext.getApplicationContext()), "YOUR_PLACEMENT_ID_7", new IAdViewCallBackListener() {
                @Override
                public void adviewLoad(AdBaseView adBaseView) {
                }

                @Override
                public void adviewClick(AdBaseView adBaseView) {
                }

                @Override
                public void adviewLoadError(AdBaseView adBaseView) {
                }
            });
        } else {
            // Only rebinds reach here, so the first bind does not request a refresh.
            nineAdView.updateNativeAd();
        }
        // Clears whatever the recycled container held before.
        holder.adContainerNine.removeAllViews();
        // A view can have only one parent, and addView throws IllegalStateException if the child
        // is still attached elsewhere. The shared ad view may still sit in another holder's
        // container, so it is detached first.
        if (nineAdView.getParent() != null) {
            ((ViewGroup) nineAdView.getParent()).removeView(nineAdView);
        }
        holder.adContainerNine.addView(nineAdView);
        // The cast relies on the view's params being RelativeLayout.LayoutParams, as the container
        // is a RelativeLayout. The centering rule is applied after addView so it acts on the
        // params the view has once added.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) nineAdView.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        nineAdView.setLayoutParams(lp);
    }

    /**
     * Binds the slot for section 20 (positionAdTen). It follows the same create-or-refresh, detach
     * and center steps as the other slot methods.
     */
    private void getNativeExpressAdTenItemHolder(ItemViewHolder holder) {
        if (tenAdView == null) {
            tenAdView = new AnimateLoadingView(mContext.getApplicationContext(), new BaseContainerView(mContext.getApplicationContext()), "YOUR_PLACEMENT_ID_8", new IAdViewCallBackListener() {
                @Override
                public void adviewLoad(AdBaseView adBaseView) {
                }

                @Override
                public void adviewClick(AdBaseView adBaseView) {
                }

                @Override
                public void adviewLoadError(AdBaseView adBaseView) {
                }
            });
        } else {
            tenAdView.updateNativeAd();
        }
        // The same order applies here: clear the container, detach the view from its old parent,
        // add it, then center it.
        holder.adContainerTen.removeAllViews();
        if (tenAdView.getParent() != null) {
            ((ViewGroup) tenAdView.getParent()).removeView(tenAdView);
        }
        holder.adContainerTen.addView(tenAdView);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tenAdView.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        tenAdView.setLayoutParams(lp);
    }

    /**
     * Binds the slot for section 22 (positionAdEleven), building tenAdView's counterpart
     * elevenAdView on the first call.
     */
    private void getNativeExpressAdElevenItemHolder(ItemViewHolder holder) {
        if (elevenAdView == null) {
            elevenAdView = new AnimateLoadingView(mContext.getApplicationContext(), new BaseContainerView(mContext.getApplicationContext()), "YOUR_PLACEMENT_ID_9", new IAdViewCallBackListener() {
                @Override
                public void adviewLoad(AdBaseView adBaseView) {
                }

                @Override
                public void adviewClick(AdBaseView adBaseView) {
                }

                @Override
                public void adviewLoadError(AdBaseView adBaseView) {
                }
            });
        } else {
            elevenAdView.updateNativeAd();
        }
        holder.adContainerEleven.removeAllViews();
        if (elevenAdView.getParent() != null) {
            ((ViewGroup) elevenAdView.getParent()).removeView(elevenAdView);
        }
        holder.adContainerEleven.addView(elevenAdView);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) elevenAdView.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        elevenAdView.setLayoutParams(lp);
    }

    /**
     * Binds the slot for section 24 (positionAdTwelve). The placement id passed here is also
     * passed by the eighteen, six and recommend slots.
     */
    private void getNativeExpressAdTwelveItemHolder(ItemViewHolder holder) {
        if (twelveAdView == null) {
            twelveAdView = new AnimateLoadingView(mContext.getApplicationContext(), new BaseContainerView(mContext.getApplicationContext()), "YOUR_PLACEMENT_ID_2", new IAdViewCallBackListener() {
                @Override
                public void adviewLoad(AdBaseView adBaseView) {
                }

                @Override
                public void adviewClick(AdBaseView adBaseView) {
                }

                @Override
                public void adviewLoadError(AdBaseView adBaseView) {
                }
            });
        } else {
            twelveAdView.updateNativeAd();
        }
        holder.adContainerTwelve.removeAllViews();
        if (twelveAdView.getParent() != null) {
            ((ViewGroup) twelveAdView.getParent()).removeView(twelveAdView);
        }
        holder.adContainerTwelve.addView(twelveAdView);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) twelveAdView.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        twelveAdView.setLayoutParams(lp);
    }

    /**
     * Binds the slot for section 26 (positionAdThirteen). Its placement id is also used by the
     * nineteen, seven and center slots.
     */
    private void getNativeExpressAdThirteenItemHolder(ItemViewHolder holder) {
        if (thirteenAdView == null) {
            thirteenAdView = new AnimateLoadingView(mContext.getApplicationContext(), new BaseContainerView(mContext.getApplicationContext()), "YOUR_PLACEMENT_ID_1", new IAdViewCallBackListener() {
                @Override
                public void adviewLoad(AdBaseView adBaseView) {
                }

                @Override
                public void adviewClick(AdBaseView adBaseView) {
                }

                @Override
                public void adviewLoadError(AdBaseView adBaseView) {
                }
            });
        } else {
            thirteenAdView.updateNativeAd();
        }
        holder.adContainerThirteen.removeAllViews();
        if (thirteenAdView.getParent() != null) {
            ((ViewGroup) thirteenAdView.getParent()).removeView(thirteenAdView);
        }
        holder.adContainerThirteen.addView(thirteenAdView);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) thirteenAdView.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        thirteenAdView.setLayoutParams(lp);
    }

    /**
     * Binds the slot for section 28 (positionAdFourteen). Its placement id is also used by the
     * eight and top slots.
     */
    private void getNativeExpressAdFourteenItemHolder(ItemViewHolder holder) {
        if (fourteenAdView == null) {
            fourteenAdView = new AnimateLoadingView(mContext.getApplicationContext(), new BaseContainerView(mContext.getApplicationContext()), "YOUR_PLACEMENT_ID_10", new IAdViewCallBackListener() {
                @Override
                public void adviewLoad(AdBaseView adBaseView) {
                }

                @Override
                public void adviewClick(AdBaseView adBaseView) {
                }

                @Override
                public void adviewLoadError(AdBaseView adBaseView) {
                }
            });
        } else {
            fourteenAdView.updateNativeAd();
        }
        holder.adContainerFourteen.removeAllViews();
        if (fourteenAdView.getParent() != null) {
            ((ViewGroup) fourteenAdView.getParent()).removeView(fourteenAdView);
        }
        holder.adContainerFourteen.addView(fourteenAdView);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) fourteenAdView.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        fourteenAdView.setLayoutParams(lp);
    }

    /**
     * Binds the slot for section 30 (positionAdFifteen). Its placement id is also used by the nine
     * and bottom slots.
     */
    private void getNativeExpressAdFifteenItemHolder(ItemViewHolder holder) {
        if (fifteenAdView == null) {
            fifteenAdView = new AnimateLoadingView(mContext.getApplicationContext(), new BaseContainerView(mContext.getApplicationContext()), "YOUR_PLACEMENT_ID_7", new IAdViewCallBackListener() {
                @Override
                public void adviewLoad(AdBaseView adBaseView) {
                }

                @Override
                public void adviewClick(AdBaseView adBaseView) {
                }

                @Override
                public void adviewLoadError(AdBaseView adBaseView) {
                }
            });
        } else {
            fifteenAdView.updateNativeAd();
        }
        holder.adContainerFifteen.removeAllViews();
        if (fifteenAdView.getParent() != null) {
            ((ViewGroup) fifteenAdView.getParent()).removeView(fifteenAdView);
        }
        holder.adContainerFifteen.addView(fifteenAdView);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) fifteenAdView.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        fifteenAdView.setLayoutParams(lp);
    }

    /**
     * Binds the slot for section 32 (positionAdSixteen). Its placement id is also used by the ten
     * and four slots.
     */
    private void getNativeExpressAdSixteenItemHolder(ItemViewHolder holder) {
        if (sixteenAdView == null) {
            sixteenAdView = new AnimateLoadingView(mContext.getApplicationContext(), new BaseContainerView(mContext.getApplicationContext()), "YOUR_PLACEMENT_ID_8", new IAdViewCallBackListener() {
                @Override
                public void adviewLoad(AdBaseView adBaseView) {
                }

                @Override
                public void adviewClick(AdBaseView adBaseView) {
                }

                @Override
                public void adviewLoadError(AdBaseView adBaseView) {
                }
            });
        } else {
            sixteenAdView.updateNativeAd();
        }
        holder.adContainerSixteen.removeAllViews();
        if (sixteenAdView.getParent() != null) {
            ((ViewGroup) sixteenAdView.getParent()).removeView(sixteenAdView);
        }
        holder.adContainerSixteen.addView(sixteenAdView);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) sixteenAdView.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        sixteenAdView.setLayoutParams(lp);
    }

    /**
     * Binds the slot for section 34 (positionAdSeventeen). Its placement id is also used by the
     * eleven and five slots.
     */
    private void getNativeExpressAdSeventeenItemHolder(ItemViewHolder holder) {
        if (seventeenAdView == null) {
            seventeenAdView = new AnimateLoadingView(mContext.getApplicationContext(), new BaseContainerView(mContext.getApplicationContext()), "YOUR_PLACEMENT_ID_9", new IAdViewCallBackListener() {
                @Override
                public void adviewLoad(AdBaseView adBaseView) {
                }

                @Override
                public void adviewClick(AdBaseView adBaseView) {
                }

                @Override
                public void adviewLoadError(AdBaseView adBaseView) {
                }
            });
        } else {
            seventeenAdView.updateNativeAd();
        }
        holder.adContainerSeventeen.removeAllViews();
        if (seventeenAdView.getParent() != null) {
            ((ViewGroup) seventeenAdView.getParent()).removeView(seventeenAdView);
        }
        holder.adContainerSeventeen.addView(seventeenAdView);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) seventeenAdView.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        seventeenAdView.setLayoutParams(lp);
    }

    /**
     * Binds the slot for section 36 (positionAdEighteen), the last even index before the final
     * slot.
     */
    private void getNativeExpressAdEighteenItemHolder(ItemViewHolder holder) {
        if (eighteenAdView == null) {
            eighteenAdView = new AnimateLoadingView(mContext.getApplicationContext(), new BaseContainerView(mContext.getApplicationContext()), "YOUR_PLACEMENT_ID_2", new IAdViewCallBackListener() {
                @Override
                public void adviewLoad(AdBaseView adBaseView) {
                }

                @Override
                public void adviewClick(AdBaseView adBaseView) {
                }

                @Override
                public void adviewLoadError(AdBaseView adBaseView) {
                }
            });
        } else {
            eighteenAdView.updateNativeAd();
        }
        holder.adContainerEighteen.removeAllViews();
        if (eighteenAdView.getParent() != null) {
            ((ViewGroup) eighteenAdView.getParent()).removeView(eighteenAdView);
        }
        holder.adContainerEighteen.addView(eighteenAdView);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) eighteenAdView.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        eighteenAdView.setLayoutParams(lp);
    }

    /**
     * Binds the slot for section 38 (positionAdNineteen), the highest index that maps to an ad.
     */
    private void getNativeExpressAdNineteenItemHolder(ItemViewHolder holder) {
        if (nineteenAdView == null) {
            nineteenAdView = new AnimateLoadingView(mContext.getApplicationContext(), new BaseContainerView(mContext.getApplicationContext()), "YOUR_PLACEMENT_ID_1", new IAdViewCallBackListener() {
                @Override
                public void adviewLoad(AdBaseView adBaseView) {
                }

                @Override
                public void adviewClick(AdBaseView adBaseView) {
                }

                @Override
                public void adviewLoadError(AdBaseView adBaseView) {
                }
            });
        } else {
            nineteenAdView.updateNativeAd();
        }
        holder.adContainerNineteen.removeAllViews();
        if (nineteenAdView.getParent() != null) {
            ((ViewGroup) nineteenAdView.getParent()).removeView(nineteenAdView);
        }
        holder.adContainerNineteen.addView(nineteenAdView);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) nineteenAdView.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        nineteenAdView.setLayoutParams(lp);
    }

    /**
     * Binds the slot for section 16 (positionAdEight).
     */
    private void getNativeExpressAdEightItemHolder(ItemViewHolder holder) {
        if (eightAdView == null) {
            eightAdView = new AnimateLoadingView(mContext.getApplicationContext(), new BaseContainerView(mContext.getApplicationContext()), "YOUR_PLACEMENT_ID_10", new IAdViewCallBackListener() {
                @Override
                public void adviewLoad(AdBaseView adBaseView) {
                }

                @Override
                public void adviewClick(AdBaseView adBaseView) {
                }

                @Override
                public void adviewLoadError(AdBaseView adBaseView) {
                }
            });
        } else {
            eightAdView.updateNativeAd();
        }
        // If that section has several items, they all share this one view. Each bind pulls it out
        // of the holder bound before, so only the most recently bound row shows the ad.
        holder.adContainerEight.removeAllViews();
        if (eightAdView.getParent() != null) {
            ((ViewGroup) eightAdView.getParent()).removeView(eightAdView);
        }
        holder.adContainerEight.addView(eightAdView);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) eightAdView.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        eightAdView.setLayoutParams(lp);
    }

    /**
     * Binds the slot for section 14 (positionAdSeven).
     */
    private void getNativeExpressAdSevenItemHolder(ItemViewHolder holder) {
        if (sevenAdView == null) {
            sevenAdView = new AnimateLoadingView(mContext.getApplicationContext(), new BaseContainerView(mContext.getApplicationContext()), "YOUR_PLACEMENT_ID_1", new IAdViewCallBackListener() {
                @Override
                public void adviewLoad(AdBaseView adBaseView) {
                }

                @Override
                public void adviewClick(AdBaseView adBaseView) {
                }

                @Override
                public void adviewLoadError(AdBaseView adBaseView) {
                }
            });
        } else {
            sevenAdView.updateNativeAd();
        }
        holder.adContainerSeven.removeAllViews();
        if (sevenAdView.getParent() != null) {
            ((ViewGroup) sevenAdView.getParent()).removeView(sevenAdView);
        }
        holder.adContainerSeven.addView(sevenAdView);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) sevenAdView.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        sevenAdView.setLayoutParams(lp);
    }

    /**
     * Binds the slot for section 12 (positionAdSix).
     */
    private void getNativeExpressAdSixItemHolder(ItemViewHolder holder) {
        if (sixAdView == null) {
            sixAdView = new AnimateLoadingView(mContext.getApplicationContext(), new BaseContainerView(mContext.getApplicationContext()), "YOUR_PLACEMENT_ID_2", new IAdViewCallBackListener() {
                @Override
                public void adviewLoad(AdBaseView adBaseView) {
                }

                @Override
                public void adviewClick(AdBaseView adBaseView) {
                }

                @Override
                public void adviewLoadError(AdBaseView adBaseView) {
                }
            });
        } else {
            sixAdView.updateNativeAd();
        }
        holder.adContainerSix.removeAllViews();
        if (sixAdView.getParent() != null) {
            ((ViewGroup) sixAdView.getParent()).removeView(sixAdView);
        }
        holder.adContainerSix.addView(sixAdView);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) sixAdView.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        sixAdView.setLayoutParams(lp);
    }

    /**
     * Binds the slot for section 10 (positionAdFive).
     */
    private void getNativeExpressAdFiveItemHolder(ItemViewHolder holder) {
        if (fiveAdView == null) {
            fiveAdView = new AnimateLoadingView(mContext.getApplicationContext(), new BaseContainerView(mContext.getApplicationContext()), "YOUR_PLACEMENT_ID_9", new IAdViewCallBackListener() {
                @Override
                public void adviewLoad(AdBaseView adBaseView) {
                }

                @Override
                public void adviewClick(AdBaseView adBaseView) {
                }

                @Override
                public void adviewLoadError(AdBaseView adBaseView) {
                }
            });
        } else {
            fiveAdView.updateNativeAd();
        }
        holder.adContainerFive.removeAllViews();
        if (fiveAdView.getParent() != null) {
            ((ViewGroup) fiveAdView.getParent()).removeView(fiveAdView);
        }
        holder.adContainerFive.addView(fiveAdView);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) fiveAdView.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        fiveAdView.setLayoutParams(lp);
    }

    /**
     * Binds the slot for section 8 (positionAdFour).
     */
    private void getNativeExpressAdFourItemHolder(ItemViewHolder holder) {
        if (fourAdView == null) {
            fourAdView = new AnimateLoadingView(mContext.getApplicationContext(), new BaseContainerView(mContext.getApplicationContext()), "YOUR_PLACEMENT_ID_8", new IAdViewCallBackListener() {
                @Override
                public void adviewLoad(AdBaseView adBaseView) {
                }

                @Override
                public void adviewClick(AdBaseView adBaseView) {
                }

                @Override
                public void adviewLoadError(AdBaseView adBaseView) {
                }
            });
        } else {
            fourAdView.updateNativeAd();
        }
        holder.adContainerFour.removeAllViews();
        if (fourAdView.getParent() != null) {
            ((ViewGroup) fourAdView.getParent()).removeView(fourAdView);
        }
        holder.adContainerFour.addView(fourAdView);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) fourAdView.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        fourAdView.setLayoutParams(lp);
    }

    /**
     * Binds the AD_ITEM type, which getItemViewType gives to section 4 (positionAdOne). The view
     * is kept in twoAdView and placed in adContainerCenter.
     */
    private void getNativeExpressAdCenterItemHolder(ItemViewHolder holder) {
        if (twoAdView == null) {
            twoAdView = new AnimateLoadingView(mContext.getApplicationContext(), new BaseContainerView(mContext.getApplicationContext()), "YOUR_PLACEMENT_ID_1", new IAdViewCallBackListener() {
                @Override
                public void adviewLoad(AdBaseView adBaseView) {
                }

                @Override
                public void adviewClick(AdBaseView adBaseView) {
                }

                @Override
                public void adviewLoadError(AdBaseView adBaseView) {
                }
            });
        } else {
            twoAdView.updateNativeAd();
        }
        holder.adContainerCenter.removeAllViews();
        if (twoAdView.getParent() != null) {
            ((ViewGroup) twoAdView.getParent()).removeView(twoAdView);
        }
        holder.adContainerCenter.addView(twoAdView);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) twoAdView.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        twoAdView.setLayoutParams(lp);
    }

    /**
     * Binds the AD_ITEM_BOTTOM type, for section 6 (positionAdTwo), using threeAdView. It is
     * public, but the holder passed in must have been created with AD_ITEM_BOTTOM; otherwise
     * adContainerBottom is null.
     */
    public void getNativeExpressAdBottomItemHolder(ItemViewHolder holder) {
        if (threeAdView == null) {
            threeAdView = new AnimateLoadingView(mContext.getApplicationContext(), new BaseContainerView(mContext.getApplicationContext()), "YOUR_PLACEMENT_ID_7", new IAdViewCallBackListener() {
                @Override
                public void adviewLoad(AdBaseView adBaseView) {
                }

                @Override
                public void adviewClick(AdBaseView adBaseView) {
                }

                @Override
                public void adviewLoadError(AdBaseView adBaseView) {
                }
            });
        } else {
            threeAdView.updateNativeAd();
        }
        holder.adContainerBottom.removeAllViews();
        if (threeAdView.getParent() != null) {
            ((ViewGroup) threeAdView.getParent()).removeView(threeAdView);
        }
        holder.adContainerBottom.addView(threeAdView);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) threeAdView.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        threeAdView.setLayoutParams(lp);
    }

    /**
     * Binds the AD_ITEM_ONE type, which section 2 (positionAdThree) gets, using oneAdView and
     * adContainerTop.
     */
    private void getNativeExpressAdTopItemHolder(ItemViewHolder holder) {
        if (oneAdView == null) {
            oneAdView = new AnimateLoadingView(mContext.getApplicationContext(), new BaseContainerView(mContext.getApplicationContext()), "YOUR_PLACEMENT_ID_10", new IAdViewCallBackListener() {
                @Override
                public void adviewLoad(AdBaseView adBaseView) {
                }

                @Override
                public void adviewClick(AdBaseView adBaseView) {
                }

                @Override
                public void adviewLoadError(AdBaseView adBaseView) {
                }
            });
        } else {
            oneAdView.updateNativeAd();
        }
        holder.adContainerTop.removeAllViews();
        if (oneAdView.getParent() != null) {
            ((ViewGroup) oneAdView.getParent()).removeView(oneAdView);
        }
        holder.adContainerTop.addView(oneAdView);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) oneAdView.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        oneAdView.setLayoutParams(lp);
    }

    /**
     * Binds the recommend slot, shown in the section at positionRecommend (0 unless changed). It
     * follows the same reuse and detach steps as the numbered ad slots.
     */
    private void getRecommendItemHolder(ItemViewHolder holder) {
        if (recommendAdView == null) {
            recommendAdView = new AnimateLoadingView(mContext.getApplicationContext(), new BaseContainerView(mContext.getApplicationContext()), "YOUR_PLACEMENT_ID_2", new IAdViewCallBackListener() {

                @Override
                public void adviewLoad(AdBaseView adBaseView) {
                }

                @Override
                public void adviewClick(AdBaseView adBaseView) {
                }

                @Override
                public void adviewLoadError(AdBaseView adBaseView) {
                }
            });
        } else {
            recommendAdView.updateNativeAd();
        }
        holder.adContainerRecommend.removeAllViews();
        if (recommendAdView.getParent() != null) {
            ((ViewGroup) recommendAdView.getParent()).removeView(recommendAdView);
        }
        holder.adContainerRecommend.addView(recommendAdView);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) recommendAdView.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        recommendAdView.setLayoutParams(lp);
    }

    /**
     * Fills a theme row from the item at position in the section's list. It sets the badges first,
     * then the preview image, then the title, then the click action. Every visible field is set on
     * each bind, because recycled holders keep their old state.
     */
    private void getThemeItemHolder(ItemViewHolder holder, int position, ArrayList<CustomThemeItem> customThemeItems) {
        final CustomThemeItem customThemeItem = customThemeItems.get(position);
        setThemeType(holder, customThemeItem);
        // Logs whether the preview path starts with the plain http prefix, followed by the path
        // itself, on every bind.
        Log.e(TAG, "initRecommend: " + customThemeItem.getPreviewPhotoPath().startsWith("http://") + customThemeItem.getPreviewPhotoPath());
        if (customThemeItem.getPreviewPhotoPath().startsWith("http://") || customThemeItem.getPreviewPhotoPath().startsWith("https://")) {
            holder.mBgImageView.setImageURI(Uri.parse(customThemeItem.getPreviewPhotoPath()));
        } else {
            int drawableId = AppUtils.getDrawableId(mContext, customThemeItem.getPreviewPhotoPath());
            holder.mBgImageView.setImageURI(Uri.parse("res:///" + drawableId));
        }
        // The theme name is first tried as a string resource name. A null result falls back to the
        // raw name, so names with no matching resource show as-is. The lookup runs twice when it
        // succeeds.
        holder.title.setText(AppUtils.getStringByName(mContext, customThemeItem.getThemeName()) == null ? customThemeItem.getThemeName() : AppUtils.getStringByName(mContext, customThemeItem.getThemeName()));
        // A new listener is set on each bind. It captures this row's item, so a recycled holder
        // never keeps the previous theme's click action.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleItemClick(customThemeItem);
            }
        });
    }

    /**
     * Sets both badge views on every path. FEATURED themes show the ad-choice badge and hide the
     * type icon. Other themes hide the ad badge and show the download icon only while the theme's
     * package is not installed.
     */
    private void setThemeType(ItemViewHolder holder, CustomThemeItem customThemeItem) {
        if (customThemeItem.getType() == CustomThemeItem.ThemeType.FEATURED) {
            holder.iv_type_ad.setVisibility(View.VISIBLE);
            holder.iv_type_ad.setImageResource(R.drawable.foto_ad_choice);
            holder.iv_theme_type.setVisibility(View.GONE);
        } else {
            holder.iv_type_ad.setVisibility(View.GONE);
            // Checked on every bind, so installing a package changes the badge the next time the
            // row is bound, for example after updateByItemChecked.
            boolean apkInstalled = AppUtils.isApkInstalled(mContext, customThemeItem.getThemePackageName());
            if (apkInstalled) {
                holder.iv_theme_type.setVisibility(View.GONE);
            } else {
                holder.iv_theme_type.setImageResource(R.drawable.foto_theme_item_download);
                holder.iv_theme_type.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The order of checks matters. The fixed package name in the first branch takes priority over
     * the theme's type. Types not listed, and APK_THEME items that fail to launch, end with no
     * visible result.
     */
    private void handleItemClick(CustomThemeItem customThemeItem) {
        if ("com.emojis.gifs.input.keyboard.theme.h".equals(customThemeItem.getThemePackageName())) {
            try {
                // Any exception from activating is caught and dropped, so a failure leaves the
                // screen unchanged.
                AppUtils.goActive(mContext, customThemeItem);
            } catch (Exception e) {
            }
        } else if (customThemeItem.getType() == CustomThemeItem.ThemeType.DEFAULT
                || customThemeItem.getType() == CustomThemeItem.ThemeType.FEATURED
                || customThemeItem.getType() == CustomThemeItem.ThemeType.DOWNLOAD_WALLPAPER
                || customThemeItem.getType() == CustomThemeItem.ThemeType.DIY_WALLPAPER) {
            // nothing happen click item
        } else if (customThemeItem.getType() == CustomThemeItem.ThemeType.APK_THEME) {
            // Installed APK themes are launched. Themes that are not installed are sent to
            // AppUtils.downloadHandle.
            boolean apkInstalled = AppUtils.isApkInstalled(mContext, customThemeItem.getThemePackageName());//已安装
            if (apkInstalled) {
                try {
                    // getLaunchIntentForPackage returns null for a package with no launcher
                    // activity. The resulting exception, like a failed startActivity, is caught,
                    // and the click does nothing.
                    Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(customThemeItem.getThemePackageName());
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.setAction(Intent.ACTION_MAIN);
                    mContext.startActivity(intent);
                } catch (Exception e) {
                }
            } else {
                // Guards downloadHandle against the fixed package name. The first branch of this
                // method already handles that package, so this check cannot change the outcome
                // here.
                if (!"com.emojis.gifs.input.keyboard.theme.h".equals(customThemeItem.getThemePackageName())) {
                    AppUtils.downloadHandle(mContext, customThemeItem);
                }
            }
        }
    }

    /**
     * Rebinds every visible row. That rechecks install state for badges and clicks, and calls
     * updateNativeAd on each ad slot currently shown.
     */
    public void updateByItemChecked() {
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        switch (viewType) {
            case THEME_ITEM:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.foto_resource_list_item, parent, false);
                break;
            case AD_ITEM:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_container_top, parent, false);
                break;
            case RECOMMEND:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_container_top, parent, false);
                break;
            case THEME_SELECTION_TITLE:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.foto_theme_selection_title, parent, false);
                break;
            case AD_ITEM_ONE:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_container_top, parent, false);
                break;
            case AD_ITEM_BOTTOM:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_container_top, parent, false);
                break;
            case AD_ITEM_FOUR:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_container_top, parent, false);
                break;
            case AD_ITEM_FIVE:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_container_top, parent, false);
                break;
            case AD_ITEM_SIX:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_container_top, parent, false);
                break;
            case AD_ITEM_SEVEN:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_container_top, parent, false);
                break;
            case AD_ITEM_EIGHT:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_container_top, parent, false);
                break;
            case AD_ITEM_NINE:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_container_top, parent, false);
                break;
            case AD_ITEM_TEN:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_container_top, parent, false);
                break;
            case AD_ITEM_ELEVEN:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_container_top, parent, false);
                break;
            case AD_ITEM_TWELVE:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_container_top, parent, false);
                break;
            case AD_ITEM_THIRTEEN:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_container_top, parent, false);
                break;
            case AD_ITEM_FOURTEEN:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_container_top, parent, false);
                break;
            case AD_ITEM_FIFTEEN:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_container_top, parent, false);
                break;
            case AD_ITEM_SIXTEEN:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_container_top, parent, false);
                break;
            case AD_ITEM_SEVENTEEN:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_container_top, parent, false);
                break;
            case AD_ITEM_EIGHTEEN:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_container_top, parent, false);
                break;
            case AD_ITEM_NINETEEN:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_container_top, parent, false);
                break;
        }

        // The type is saved in the holder so that onBindViewHolder dispatches on it.
        return new ItemViewHolder(v, viewType);
    }

    /**
     * Inner, not static, because getItemHeight reads the adapter's mContext. Only the fields for
     * the holder's own type are set; the rest stay null.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set once at creation. RecyclerView only hands a holder back for binds of the same view
         * type, so it stays valid.
         */
        public int mViewType;
        ImageView iv_theme_type;
        ImageView iv_type_ad;
        RelativeLayout rv_download;
        LinearLayout lldownload;
        Button download;
        TextView title;
        SimpleDraweeView mBgImageView;
        RelativeLayout adContainerCenter;
        RelativeLayout adContainerBottom;
        RelativeLayout adContainerRecommend;
        RelativeLayout adContainerTop;
        RelativeLayout adContainerFour;
        RelativeLayout adContainerFive;
        RelativeLayout adContainerSix;
        RelativeLayout adContainerSeven;
        RelativeLayout adContainerEight;
        RelativeLayout adContainerNine;
        RelativeLayout adContainerTen;
        RelativeLayout adContainerEleven;
        RelativeLayout adContainerTwelve;
        RelativeLayout adContainerThirteen;
        RelativeLayout adContainerFourteen;
        RelativeLayout adContainerFifteen;
        RelativeLayout adContainerSixteen;
        RelativeLayout adContainerSeventeen;
        RelativeLayout adContainerEighteen;
        RelativeLayout adContainerNineteen;

        public ItemViewHolder(View itemView, int viewType) {
            super(itemView);
            this.mViewType = viewType;
            // Every ad type reads the same ad_container_top id but stores it in its own field, and
            // each bind method reads only the field for its own type.
            if (mViewType == THEME_ITEM) {
                mBgImageView = itemView.findViewById(R.id.res_theme_center_ic);
                // If loading the placeholder drawable throws or runs out of memory, a plain
                // ColorDrawable is used instead, so the row still gets a placeholder.
                try {
                    mBgImageView.getHierarchy().setPlaceholderImage(R.drawable.foto_image_loading);
                } catch (Exception | OutOfMemoryError e) {
                    mBgImageView.getHierarchy().setPlaceholderImage(new ColorDrawable(Color.parseColor("#b3767676")));
                }
                // The image is given full width and a fixed height worked out from the screen
                // width. Rows then keep their size while images load.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getItemHeight());
                mBgImageView.setLayoutParams(layoutParams);
                iv_theme_type = itemView.findViewById(R.id.iv_foto_theme_type);
                iv_type_ad = itemView.findViewById(R.id.iv_foto_resource_item_type_ad);
                title = itemView.findViewById(R.id.res_theme_name);
            } else if(mViewType == THEME_SELECTION_TITLE) {
                download = itemView.findViewById(R.id.download);
                lldownload =itemView.findViewById(R.id.lldownload);
                rv_download =itemView.findViewById(R.id.rv_download);
            } else if (mViewType == AD_ITEM) {
                adContainerCenter = itemView.findViewById(R.id.ad_container_top);
            } else if (mViewType == AD_ITEM_BOTTOM) {
                adContainerBottom = itemView.findViewById(R.id.ad_container_top);
            } else if (mViewType == RECOMMEND) {
                adContainerRecommend = itemView.findViewById(R.id.ad_container_top);
            } else if (mViewType == AD_ITEM_ONE) {
                adContainerTop = itemView.findViewById(R.id.ad_container_top);
            } else if (mViewType == AD_ITEM_FOUR) {
                adContainerFour = itemView.findViewById(R.id.ad_container_top);
            } else if (mViewType == AD_ITEM_FIVE) {
                adContainerFive = itemView.findViewById(R.id.ad_container_top);
            } else if (mViewType == AD_ITEM_SIX) {
                adContainerSix = itemView.findViewById(R.id.ad_container_top);
            } else if (mViewType == AD_ITEM_SEVEN) {
                adContainerSeven = itemView.findViewById(R.id.ad_container_top);
            } else if (mViewType == AD_ITEM_EIGHT) {
                adContainerEight = itemView.findViewById(R.id.ad_container_top);
            } else if (mViewType == AD_ITEM_NINE) {
                adContainerNine = itemView.findViewById(R.id.ad_container_top);
            } else if (mViewType == AD_ITEM_TEN) {
                adContainerTen = itemView.findViewById(R.id.ad_container_top);
            } else if (mViewType == AD_ITEM_ELEVEN) {
                adContainerEleven = itemView.findViewById(R.id.ad_container_top);
            } else if (mViewType == AD_ITEM_TWELVE) {
                adContainerTwelve = itemView.findViewById(R.id.ad_container_top);
            } else if (mViewType == AD_ITEM_THIRTEEN) {
                adContainerThirteen = itemView.findViewById(R.id.ad_container_top);
            } else if (mViewType == AD_ITEM_FOURTEEN) {
                adContainerFourteen = itemView.findViewById(R.id.ad_container_top);
            } else if (mViewType == AD_ITEM_FIFTEEN) {
                adContainerFifteen = itemView.findViewById(R.id.ad_container_top);
            } else if (mViewType == AD_ITEM_SIXTEEN) {
                adContainerSixteen = itemView.findViewById(R.id.ad_container_top);
            } else if (mViewType == AD_ITEM_SEVENTEEN) {
                adContainerSeventeen = itemView.findViewById(R.id.ad_container_top);
            } else if (mViewType == AD_ITEM_EIGHTEEN) {
                adContainerEighteen = itemView.findViewById(R.id.ad_container_top);
            } else if (mViewType == AD_ITEM_NINETEEN) {
                adContainerNineteen = itemView.findViewById(R.id.ad_container_top);
            }
        }

        /**
         * Computes half the screen width minus a 4dp gap, then scales that width to about 71.03%
         * for the height. Example: with a 1080px display and dp2px returning 12, the width is
         * (1080 - 12) / 2 = 534, and the height is 534 * 71.028 / 100 = 379.29, cut to 379.
         */
        private int getItemHeight() {
            int displayWidth = AppUtils.getDisplayWidth(mContext);
            // Integer division rounds down, so an odd remainder pixel is dropped before scaling.
            int itemWidth = (displayWidth - AppUtils.dp2px(mContext, 4.0F)) / 2;
            return (int) (itemWidth * 71.02803738317758 / 100);
        }
    }
}
