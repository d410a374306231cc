/*
 * Feeds a sectioned RecyclerView in which each GroupThemeItem in the shared list is one section: a
 * header row plus one row per theme, or one hidden row when the group is empty. The section index
 * alone decides a row's kind: section 0 and the even sections 2 to 38 become native-ad rows, and
 * the remaining sections take the base class's type, where THEME_ITEM rows show a theme preview
 * and name. onCreateViewHolder inflates a layout per view type, ItemViewHolder looks up only that
 * type's views, and onBindViewHolder dispatches on the type stored in the holder. Ad rows reuse
 * one lazily built AnimateLoadingView per slot, moving it into whichever holder is being bound.
 * Theme clicks either launch an installed theme app or hand off to AppUtils to download it.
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
 * Parameterised on its own ItemViewHolder, so every row kind, headers included, shares one holder
 * class whose filled fields depend on the view type passed when it was created.
 */
public class DownloadSectionRecyclerViewAdapter extends SectionedRecyclerViewAdapter<DownloadSectionRecyclerViewAdapter.ItemViewHolder> {

    private static final int kindCount = 20;// ad kind count


    /**
     * View type IDs returned by getItemViewType and matched in onCreateViewHolder,
     * onBindViewHolder and the ItemViewHolder constructor. All values must stay distinct, since a
     * clash would build one type's holder with another's layout or fields. The ad types use 0 and
     * 2 to 19, RECOMMEND takes 1, and the theme and selection-title types use negative values.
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
     * getItemViewType in this class never returns this type; only onCreateViewHolder and the
     * ItemViewHolder constructor test for it.
     */
    private final int THEME_SELECTION_TITLE = -2;


    private int index;
    public final static String themeLabel = "THEME";
    public final static String themeTitleLabel = "THEMETITLE";
    /**
     * Built from the runtime class name, so a subclass would log under its own name.
     */
    private String TAG = getClass().getSimpleName();
    /**
     * Context from the constructor, used for resource lookups, install checks and startActivity;
     * the ad views are given its application context instead.
     */
    private Context mContext;

    /**
     * One cached ad view per slot, built on the first bind and reused after that. The numbers in
     * the names follow the binders, not the type constants: oneAdView fills AD_ITEM_ONE rows
     * (section 2), twoAdView fills AD_ITEM rows (section 4), threeAdView fills AD_ITEM_BOTTOM rows
     * (section 6), and the rest match their number, such as fourAdView for section 8 and
     * nineAdView for section 18.
     */
    private AnimateLoadingView threeAdView;
    private AnimateLoadingView oneAdView;
    private AnimateLoadingView twoAdView;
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
    private AnimateLoadingView recommendAdView;

    /**
     * Section indices, not row positions: each one turns a whole section into an ad section. The
     * trailing numbers do not follow section order, since positionAdThree is section 2 and
     * positionAdOne is section 4. Each value must differ from positionRecommend and from the
     * others, because getItemViewType returns the first match.
     */
    public static final int positionAdOne = 4;  //1
    public static final int positionAdTwo = 6;  //2
    public static final int positionAdThree = 2; //3
    public static final int positionAdFour = 8;  //4
    public static final int positionAdFive = 10; //5
    public static final int positionAdSix = 12; //6
    public static final int positionAdSeven = 14; //7
    public static final int positionAdEight = 16;  //8
    public static final int positionAdNine = 18; //9
    public static final int positionAdTen = 20;  //10
    public static final int positionAdEleven = 22; //11
    public static final int positionAdTwelve = 24; //12
    public static final int positionAdThirteen = 26; //13
    public static final int positionAdFourteen = 28; //14
    public static final int positionAdFifteen = 30; //15
    public static final int positionAdSixteen = 32; //16
    public static final int positionAdSeventeen = 34; //17
    public static final int positionAdEighteen = 36; //18
    public static final int positionAdNineteen = 38; //19
    /**
     * Section that shows the recommend ad row. Unlike the ad positions it is a mutable static, so
     * changing it moves that row for every adapter instance. getItemViewType tests it first, so it
     * wins over an ad position with the same value.
     */
    public static int positionRecommend = 0;


    /**
     * Backing data, held by reference from the constructor; section n reads groupThemeItems.get(n)
     * for its row count and header. A group sitting at an ad section index still sets that
     * section's row count and header title, but its themes are never bound, because those rows are
     * ad rows.
     */
    private ArrayList<GroupThemeItem> groupThemeItems;

    /**
     * Reports zero sections for a null list; the bind methods index the list without their own
     * null check.
     */
    @Override
    public int getSectionCount() {
        return null != groupThemeItems ? groupThemeItems.size() : 0;
    }

    /**
     * Row count for one section: the group's theme count, except that an empty group counts as one
     * row so the section still has a body row, which onBindViewHolder then hides. A null group
     * yields 0 rows. Example: groups of sizes 3, 0 and 5 give 3, 1 and 5 rows.
     * getCustomThemeItems() must not return null here.
     */
    @Override
    public int getItemCount(int section) {
        if (null != groupThemeItems) {
            GroupThemeItem groupThemeItem = groupThemeItems.get(section);
            if (null != groupThemeItem) {
                int themesInGroup = groupThemeItem.getCustomThemeItems().size();
                if (themesInGroup == 0) {
                    themesInGroup = 1;
                }
                return themesInGroup;
            }
        }
        return 0;
    }

    /**
     * Chooses a row's type from its section alone, so every row in an ad section gets the same ad
     * type whatever its relative position. Example: section 4 returns AD_ITEM for each of its
     * rows, section 7 matches nothing and takes the base class's type, and section 40 also falls
     * through because the ad positions stop at 38.
     */
    @Override
    public int getItemViewType(int section, int relativePosition, int absolutePosition) {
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
        } else {
            // Odd sections and sections above 38 reach this line. onBindViewHolder binds a theme
            // only when the type returned here is THEME_ITEM.
            return super.getItemViewType(section, relativePosition, absolutePosition);
        }
    }

    /**
     * Only a group titled Popular, compared case-insensitively, gets a visible full-width header
     * with download listeners; every other header is shrunk to nothing. Both branches set the
     * layout params and visibility because holders are recycled, and a reused header could
     * otherwise keep the other branch's state.
     */
    @Override
    public void onBindHeaderViewHolder(ItemViewHolder holder, int section) {
        GroupThemeItem groupThemeItem = groupThemeItems.get(section);
        String title = groupThemeItem.getGroupName();
        ArrayList<CustomThemeItem> customThemeItems = groupThemeItem.getCustomThemeItems();
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (title != null && title.equalsIgnoreCase("Popular")) {
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
            holder.itemView.setLayoutParams(layoutParams);
            holder.itemView.setVisibility(View.VISIBLE);
            // rv_download, lldownload and download are filled only in holders built with
            // THEME_SELECTION_TITLE, so the Popular header's holder must be of that type for these
            // calls to find views. All three listeners make the same AppUtils.downloadApp call
            // with a fixed package name.
            holder.rv_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.downloadApp(mContext, "com.emojis.emoticons.input.gifs.theme.keyboard");
                }
            });

            holder.lldownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.downloadApp(mContext, "com.emojis.emoticons.input.gifs.theme.keyboard");
                }
            });
            holder.download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.downloadApp(mContext, "com.emojis.emoticons.input.gifs.theme.keyboard");
                }
            });


        } else {
            // Zero width and height are set as well as GONE, so the collapsed header takes no
            // space in the list.
            layoutParams.height = 0;
            layoutParams.width = 0;
            holder.itemView.setLayoutParams(layoutParams);
            holder.itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a body row by the type its holder was created with. section and relativePosition are
     * read only for theme rows; ad rows ignore them and always show their slot's single cached
     * view.
     */
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int
            section, int relativePosition, int absolutePosition) {

        // Switches on the holder's stored mViewType rather than recomputing the type. RecyclerView
        // reuses holders only for positions of the same view type, so the two values agree.
        switch (holder.mViewType) {

            case THEME_ITEM:
                GroupThemeItem groupThemeItem = groupThemeItems.get(section);
                ArrayList<CustomThemeItem> customThemeItems = groupThemeItem.getCustomThemeItems();
                // Matches the one-row count getItemCount gives an empty group: the row exists but
                // is hidden, and getThemeItemHolder is never reached with an empty list. GONE alone
                // keeps the row's size inside RecyclerView, so the hidden row gets no height either.
                RecyclerView.LayoutParams itemLayoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                itemLayoutParams.height = customThemeItems.size() == 0 ? 0 : RecyclerView.LayoutParams.WRAP_CONTENT;
                holder.itemView.setLayoutParams(itemLayoutParams);
                if (customThemeItems.size() == 0) {
                    holder.itemView.setVisibility(View.GONE);
                } else {
                    holder.itemView.setVisibility(View.VISIBLE);
                    getThemeItemHolder(holder, relativePosition, customThemeItems);
                }
                break;



            // Each ad case calls the binder that reads that type's container field. The pairs must
            // match, because a holder fills only its own type's container field and leaves the
            // others null.
            case AD_ITEM_ONE:
                getNativeExpressAdTopItemHolder(holder);
                break;
            case AD_ITEM_BOTTOM:
                getNativeExpressAdBottomItemHolder(holder);
                break;
            case AD_ITEM:
                getNativeExpressAdCenterItemHolder(holder);
                break;
            case RECOMMEND:
                getRecommendItemHolder(holder);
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

            // THEME_SELECTION_TITLE and any base-class type not listed here bind nothing.
            default:
                break;

        }
    }


    /**
     * Binds the ad for section 18 (AD_ITEM_NINE) into adContainerNine. Every ad binder repeats the
     * same steps: build the slot's view once and ask it to refresh through updateNativeAd on later
     * binds, empty the container, detach the view from wherever it was last, add it, then center
     * it. One view serves the whole slot, so if a section has several rows or two holders for it
     * are alive, only the most recently bound holder shows the ad and the others are left empty.
     */
    private void getNativeExpressAdNineItemHolder(ItemViewHolder viewHolder) {
        // Built with the application context, a new BaseContainerView, a placement string and a
        // listener whose three callbacks are empty, so load, click and error events have no effect
        // in this adapter.
        if (nineAdView == null) {
            nineAdView = new AnimateLoadingView(mContext.getApplicationContext(),
                    new BaseContainerView(mContext.getApplicationContext()), "YOUR_FB_PLACEMENT_ID_1",
                    new IAdViewCallBackListener() {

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
            // Reached only on the second and later binds of this slot, including the full rebind
            // that updateByItemChecked triggers.
            nineAdView.updateNativeAd();
        }
        // Clears whatever the recycled holder's container still holds, such as this slot's view
        // from an earlier bind.
        viewHolder.adContainerNine.removeAllViews();

        // A View can have only one parent, and addView throws IllegalStateException when the child
        // already has one. The cached view is therefore detached first from its previous
        // container, which may belong to another holder.
        if (nineAdView.getParent() != null) {
            ((ViewGroup) nineAdView.getParent()).removeView(nineAdView);
        }
        viewHolder.adContainerNine.addView(nineAdView);
        // The cast comes after addView because adding a child to a RelativeLayout converts or
        // creates its params as RelativeLayout.LayoutParams, which is what makes addRule available
        // here. setLayoutParams then applies the new rule and requests a layout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) nineAdView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        nineAdView.setLayoutParams(params);

    }

    /**
     * Same steps as the section-18 binder, for section 20 (AD_ITEM_TEN) and adContainerTen.
     */
    private void getNativeExpressAdTenItemHolder(ItemViewHolder viewHolder) {
        if (tenAdView == null) {
            tenAdView = new AnimateLoadingView(mContext.getApplicationContext(),
                    new BaseContainerView(mContext.getApplicationContext()), "YOUR_FB_PLACEMENT_ID_2",
                    new IAdViewCallBackListener() {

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
        viewHolder.adContainerTen.removeAllViews();

        if (tenAdView.getParent() != null) {
            ((ViewGroup) tenAdView.getParent()).removeView(tenAdView);
        }
        viewHolder.adContainerTen.addView(tenAdView);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tenAdView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        tenAdView.setLayoutParams(params);

    }

    /**
     * Same steps as the section-18 binder, for section 22 (AD_ITEM_ELEVEN) and adContainerEleven.
     */
    private void getNativeExpressAdElevenItemHolder(ItemViewHolder viewHolder) {
        if (elevenAdView == null) {
            elevenAdView = new AnimateLoadingView(mContext.getApplicationContext(),
                    new BaseContainerView(mContext.getApplicationContext()), "YOUR_FB_PLACEMENT_ID_3",
                    new IAdViewCallBackListener() {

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
        viewHolder.adContainerEleven.removeAllViews();

        if (elevenAdView.getParent() != null) {
            ((ViewGroup) elevenAdView.getParent()).removeView(elevenAdView);
        }
        viewHolder.adContainerEleven.addView(elevenAdView);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) elevenAdView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        elevenAdView.setLayoutParams(params);

    }

    /**
     * Same steps as the section-18 binder, for section 24 (AD_ITEM_TWELVE) and adContainerTwelve.
     */
    private void getNativeExpressAdTwelveItemHolder(ItemViewHolder viewHolder) {
        if (twelveAdView == null) {
            twelveAdView = new AnimateLoadingView(mContext.getApplicationContext(),
                    new BaseContainerView(mContext.getApplicationContext()), "YOUR_FB_PLACEMENT_ID_4",
                    new IAdViewCallBackListener() {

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
        viewHolder.adContainerTwelve.removeAllViews();

        if (twelveAdView.getParent() != null) {
            ((ViewGroup) twelveAdView.getParent()).removeView(twelveAdView);
        }
        viewHolder.adContainerTwelve.addView(twelveAdView);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) twelveAdView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        twelveAdView.setLayoutParams(params);

    }

    /**
     * Same steps as the section-18 binder, for section 26 (AD_ITEM_THIRTEEN) and
     * adContainerThirteen.
     */
    private void getNativeExpressAdThirteenItemHolder(ItemViewHolder viewHolder) {
        if (thirteenAdView == null) {
            thirteenAdView = new AnimateLoadingView(mContext.getApplicationContext(),
                    new BaseContainerView(mContext.getApplicationContext()), "YOUR_FB_PLACEMENT_ID_5",
                    new IAdViewCallBackListener() {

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
        viewHolder.adContainerThirteen.removeAllViews();

        if (thirteenAdView.getParent() != null) {
            ((ViewGroup) thirteenAdView.getParent()).removeView(thirteenAdView);
        }
        viewHolder.adContainerThirteen.addView(thirteenAdView);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) thirteenAdView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        thirteenAdView.setLayoutParams(params);

    }

    /**
     * Same steps as the section-18 binder, for section 28 (AD_ITEM_FOURTEEN) and
     * adContainerFourteen.
     */
    private void getNativeExpressAdFourteenItemHolder(ItemViewHolder viewHolder) {
        if (fourteenAdView == null) {
            fourteenAdView = new AnimateLoadingView(mContext.getApplicationContext(),
                    new BaseContainerView(mContext.getApplicationContext()), "YOUR_FB_PLACEMENT_ID_6",
                    new IAdViewCallBackListener() {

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
        viewHolder.adContainerFourteen.removeAllViews();

        if (fourteenAdView.getParent() != null) {
            ((ViewGroup) fourteenAdView.getParent()).removeView(fourteenAdView);
        }
        viewHolder.adContainerFourteen.addView(fourteenAdView);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fourteenAdView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        fourteenAdView.setLayoutParams(params);

    }

    /**
     * Same steps for section 30 (AD_ITEM_FIFTEEN) and adContainerFifteen. It passes the same
     * placement string as the section-18 and section-6 binders, so those slots differ only in
     * which cached view and container they use.
     */
    private void getNativeExpressAdFifteenItemHolder(ItemViewHolder viewHolder) {
        if (fifteenAdView == null) {
            fifteenAdView = new AnimateLoadingView(mContext.getApplicationContext(),
                    new BaseContainerView(mContext.getApplicationContext()), "YOUR_FB_PLACEMENT_ID_1",
                    new IAdViewCallBackListener() {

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
        viewHolder.adContainerFifteen.removeAllViews();

        if (fifteenAdView.getParent() != null) {
            ((ViewGroup) fifteenAdView.getParent()).removeView(fifteenAdView);
        }
        viewHolder.adContainerFifteen.addView(fifteenAdView);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fifteenAdView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        fifteenAdView.setLayoutParams(params);

    }

    /**
     * Same steps as the section-18 binder, for section 32 (AD_ITEM_SIXTEEN) and
     * adContainerSixteen.
     */
    private void getNativeExpressAdSixteenItemHolder(ItemViewHolder viewHolder) {
        if (sixteenAdView == null) {
            sixteenAdView = new AnimateLoadingView(mContext.getApplicationContext(),
                    new BaseContainerView(mContext.getApplicationContext()), "YOUR_FB_PLACEMENT_ID_2",
                    new IAdViewCallBackListener() {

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
        viewHolder.adContainerSixteen.removeAllViews();

        if (sixteenAdView.getParent() != null) {
            ((ViewGroup) sixteenAdView.getParent()).removeView(sixteenAdView);
        }
        viewHolder.adContainerSixteen.addView(sixteenAdView);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sixteenAdView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        sixteenAdView.setLayoutParams(params);

    }

    /**
     * Same steps as the section-18 binder, for section 34 (AD_ITEM_SEVENTEEN) and
     * adContainerSeventeen.
     */
    private void getNativeExpressAdSeventeenItemHolder(ItemViewHolder viewHolder) {
        if (seventeenAdView == null) {
            seventeenAdView = new AnimateLoadingView(mContext.getApplicationContext(),
                    new BaseContainerView(mContext.getApplicationContext()), "YOUR_FB_PLACEMENT_ID_3",
                    new IAdViewCallBackListener() {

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
        viewHolder.adContainerSeventeen.removeAllViews();

        if (seventeenAdView.getParent() != null) {
            ((ViewGroup) seventeenAdView.getParent()).removeView(seventeenAdView);
        }
        viewHolder.adContainerSeventeen.addView(seventeenAdView);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) seventeenAdView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        seventeenAdView.setLayoutParams(params);

    }

    /**
     * Same steps as the section-18 binder, for section 36 (AD_ITEM_EIGHTEEN) and
     * adContainerEighteen.
     */
    private void getNativeExpressAdEighteenItemHolder(ItemViewHolder viewHolder) {
        if (eighteenAdView == null) {
            eighteenAdView = new AnimateLoadingView(mContext.getApplicationContext(),
                    new BaseContainerView(mContext.getApplicationContext()), "YOUR_FB_PLACEMENT_ID_4",
                    new IAdViewCallBackListener() {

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
        viewHolder.adContainerEighteen.removeAllViews();

        if (eighteenAdView.getParent() != null) {
            ((ViewGroup) eighteenAdView.getParent()).removeView(eighteenAdView);
        }
        viewHolder.adContainerEighteen.addView(eighteenAdView);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) eighteenAdView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        eighteenAdView.setLayoutParams(params);

    }

    /**
     * Same steps as the section-18 binder, for section 38 (AD_ITEM_NINETEEN), the last ad section,
     * and adContainerNineteen.
     */
    private void getNativeExpressAdNineteenItemHolder(ItemViewHolder viewHolder) {
        if (nineteenAdView == null) {
            nineteenAdView = new AnimateLoadingView(mContext.getApplicationContext(),
                    new BaseContainerView(mContext.getApplicationContext()), "YOUR_FB_PLACEMENT_ID_5",
                    new IAdViewCallBackListener() {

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
        viewHolder.adContainerNineteen.removeAllViews();

        if (nineteenAdView.getParent() != null) {
            ((ViewGroup) nineteenAdView.getParent()).removeView(nineteenAdView);
        }
        viewHolder.adContainerNineteen.addView(nineteenAdView);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) nineteenAdView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        nineteenAdView.setLayoutParams(params);

    }

    /**
     * Same steps as the section-18 binder, for section 16 (AD_ITEM_EIGHT) and adContainerEight.
     */
    private void getNativeExpressAdEightItemHolder(ItemViewHolder viewHolder) {
        if (eightAdView == null) {
            eightAdView = new AnimateLoadingView(mContext.getApplicationContext(),
                    new BaseContainerView(mContext.getApplicationContext()), "YOUR_FB_PLACEMENT_ID_6",
                    new IAdViewCallBackListener() {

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
        viewHolder.adContainerEight.removeAllViews();

        if (eightAdView.getParent() != null) {
            ((ViewGroup) eightAdView.getParent()).removeView(eightAdView);
        }
        viewHolder.adContainerEight.addView(eightAdView);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) eightAdView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        eightAdView.setLayoutParams(params);

    }

    /**
     * Same steps as the section-18 binder, for section 14 (AD_ITEM_SEVEN) and adContainerSeven.
     */
    private void getNativeExpressAdSevenItemHolder(ItemViewHolder viewHolder) {
        if (sevenAdView == null) {
            sevenAdView = new AnimateLoadingView(mContext.getApplicationContext(),
                    new BaseContainerView(mContext.getApplicationContext()), "YOUR_FB_PLACEMENT_ID_5",
                    new IAdViewCallBackListener() {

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
        viewHolder.adContainerSeven.removeAllViews();

        if (sevenAdView.getParent() != null) {
            ((ViewGroup) sevenAdView.getParent()).removeView(sevenAdView);
        }
        viewHolder.adContainerSeven.addView(sevenAdView);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sevenAdView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        sevenAdView.setLayoutParams(params);

    }

    /**
     * Same steps as the section-18 binder, for section 12 (AD_ITEM_SIX) and adContainerSix.
     */
    private void getNativeExpressAdSixItemHolder(ItemViewHolder viewHolder) {
        if (sixAdView == null) {
            sixAdView = new AnimateLoadingView(mContext.getApplicationContext(),
                    new BaseContainerView(mContext.getApplicationContext()), "YOUR_FB_PLACEMENT_ID_4",
                    new IAdViewCallBackListener() {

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
        viewHolder.adContainerSix.removeAllViews();

        if (sixAdView.getParent() != null) {
            ((ViewGroup) sixAdView.getParent()).removeView(sixAdView);
        }
        viewHolder.adContainerSix.addView(sixAdView);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sixAdView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        sixAdView.setLayoutParams(params);

    }

    /**
     * Same steps as the section-18 binder, for section 10 (AD_ITEM_FIVE) and adContainerFive.
     */
    private void getNativeExpressAdFiveItemHolder(ItemViewHolder viewHolder) {

        if (fiveAdView == null) {
            fiveAdView = new AnimateLoadingView(mContext.getApplicationContext(),
                    new BaseContainerView(mContext.getApplicationContext()), "YOUR_FB_PLACEMENT_ID_3",
                    new IAdViewCallBackListener() {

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
        viewHolder.adContainerFive.removeAllViews();

        if (fiveAdView.getParent() != null) {
            ((ViewGroup) fiveAdView.getParent()).removeView(fiveAdView);
        }
        viewHolder.adContainerFive.addView(fiveAdView);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fiveAdView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        fiveAdView.setLayoutParams(params);

    }

    /**
     * Same steps as the section-18 binder, for section 8 (AD_ITEM_FOUR) and adContainerFour.
     */
    private void getNativeExpressAdFourItemHolder(ItemViewHolder viewHolder) {
        if (fourAdView == null) {
            fourAdView = new AnimateLoadingView(mContext.getApplicationContext(),
                    new BaseContainerView(mContext.getApplicationContext()), "YOUR_FB_PLACEMENT_ID_2",
                    new IAdViewCallBackListener() {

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

        viewHolder.adContainerFour.removeAllViews();

        if (fourAdView.getParent() != null) {
            ((ViewGroup) fourAdView.getParent()).removeView(fourAdView);
        }
        viewHolder.adContainerFour.addView(fourAdView);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fourAdView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        fourAdView.setLayoutParams(params);

    }

    /**
     * Fills section 4 (AD_ITEM) with twoAdView through adContainerCenter, using the same steps as
     * the section-18 binder.
     */
    private void getNativeExpressAdCenterItemHolder(ItemViewHolder viewHolder) {
        if (twoAdView == null) {
            twoAdView = new AnimateLoadingView(mContext.getApplicationContext(),
                    new BaseContainerView(mContext.getApplicationContext()), "YOUR_FB_PLACEMENT_ID_5",
                    new IAdViewCallBackListener() {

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

        viewHolder.adContainerCenter.removeAllViews();

        if (twoAdView.getParent() != null) {
            ((ViewGroup) twoAdView.getParent()).removeView(twoAdView);
        }
        viewHolder.adContainerCenter.addView(twoAdView);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) twoAdView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        twoAdView.setLayoutParams(params);

    }

    /**
     * Public, unlike the other binders, and fills section 6 (AD_ITEM_BOTTOM) through threeAdView
     * and adContainerBottom. A caller outside the adapter must pass a holder created as
     * AD_ITEM_BOTTOM, because only that type sets adContainerBottom.
     */
    public void getNativeExpressAdBottomItemHolder(ItemViewHolder viewHolder) {


        if (threeAdView == null) {
            threeAdView = new AnimateLoadingView(mContext.getApplicationContext(),
                    new BaseContainerView(mContext.getApplicationContext()), "YOUR_FB_PLACEMENT_ID_1",
                    new IAdViewCallBackListener() {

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

        viewHolder.adContainerBottom.removeAllViews();

        if (threeAdView.getParent() != null) {
            ((ViewGroup) threeAdView.getParent()).removeView(threeAdView);
        }
        viewHolder.adContainerBottom.addView(threeAdView);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) threeAdView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        threeAdView.setLayoutParams(params);

    }

    /**
     * Fills section 2, the first ad section, with oneAdView through adContainerTop for rows typed
     * AD_ITEM_ONE.
     */
    private void getNativeExpressAdTopItemHolder(ItemViewHolder viewHolder) {
        if (oneAdView == null) {
            oneAdView = new AnimateLoadingView(mContext.getApplicationContext(),
                    new BaseContainerView(mContext.getApplicationContext()), "YOUR_FB_PLACEMENT_ID_6",
                    new IAdViewCallBackListener() {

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

        viewHolder.adContainerTop.removeAllViews();

        if (oneAdView.getParent() != null) {
            ((ViewGroup) oneAdView.getParent()).removeView(oneAdView);
        }
        viewHolder.adContainerTop.addView(oneAdView);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) oneAdView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        oneAdView.setLayoutParams(params);

    }

    /**
     * Fills the section at positionRecommend, which is 0 unless changed, with recommendAdView
     * through adContainerRecommend. It is built exactly like the other ad rows.
     */
    private void getRecommendItemHolder(ItemViewHolder viewHolder) {
        if (recommendAdView == null) {
            recommendAdView = new AnimateLoadingView(mContext.getApplicationContext(),
                    new BaseContainerView(mContext.getApplicationContext()), "YOUR_FB_PLACEMENT_ID_4",
                    new IAdViewCallBackListener() {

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

        viewHolder.adContainerRecommend.removeAllViews();

        if (recommendAdView.getParent() != null) {
            ((ViewGroup) recommendAdView.getParent()).removeView(recommendAdView);
        }
        viewHolder.adContainerRecommend.addView(recommendAdView);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recommendAdView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        recommendAdView.setLayoutParams(params);

    }

    /**
     * Binds one theme tile from customThemeItems.get(relativePosition), which needs
     * relativePosition to be below the list size; getItemCount gives a non-empty group exactly
     * that many rows. The badges, preview, title and click handler are all set on every bind, so a
     * recycled tile never keeps an earlier theme's image, title or listener.
     */
    private void getThemeItemHolder(ItemViewHolder viewHolder, int relativePosition, ArrayList<CustomThemeItem> customThemeItems) {
        final CustomThemeItem customThemeItem = customThemeItems.get(relativePosition);
        setThemeType(viewHolder, customThemeItem);

        // getPreviewPhotoPath() must not be null: it is dereferenced here and again in the scheme
        // test below.
        Log.e(TAG, "initRecommend: " + customThemeItem.getPreviewPhotoPath().startsWith("http://") + customThemeItem.getPreviewPhotoPath());
        String previewPhotoPath = customThemeItem.getPreviewPhotoPath();
        // Paths with an http or https scheme go to the SimpleDraweeView as a network URI; anything
        // else is treated as a drawable resource name.
        if (previewPhotoPath.startsWith("http://") || previewPhotoPath.startsWith("https://")) {
            viewHolder.mBgImageView.setImageURI(Uri.parse(customThemeItem.getPreviewPhotoPath()));//从服务器上请求预览图片
        } else {
            int drawableID = AppUtils.getDrawableId(mContext, previewPhotoPath);

            viewHolder.mBgImageView.setImageURI(Uri.parse("res:///" + drawableID));
        }

        // Looks the theme name up as a string resource name first, so a localized title is shown
        // when one exists. A null result falls back to the raw name.
        String themeName = AppUtils.getStringByName(mContext, customThemeItem.getThemeName());
        if (null != themeName) {
            viewHolder.title.setText(themeName);
        } else {
            viewHolder.title.setText(customThemeItem.getThemeName());
        }

        // customThemeItem is final so the anonymous listener can capture it; each bind replaces
        // the previous listener on the tile.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleItemClick(customThemeItem);
            }
        });
    }

    /**
     * Sets both corner icons on every path, which matters for recycled tiles. FEATURED shows the
     * ad-choice badge and hides the type icon. Other types hide the badge and show the download
     * icon only when the theme's package is not installed, so an installed theme shows neither
     * icon.
     */
    private void setThemeType(ItemViewHolder viewHolder, CustomThemeItem customThemeItem) {
        if (customThemeItem.getType() == CustomThemeItem.ThemeType.FEATURED) {
            viewHolder.iv_type_ad.setVisibility(View.VISIBLE);
            viewHolder.iv_type_ad.setImageResource(R.drawable.foto_ad_choice);
            viewHolder.iv_theme_type.setVisibility(View.GONE);
        } else {
            viewHolder.iv_type_ad.setVisibility(View.GONE);
            //根据app是否安装，决定下载按钮的icon
            boolean apkInstalled = AppUtils.isApkInstalled(mContext, customThemeItem.getThemePackageName());
            if (apkInstalled) {
                viewHolder.iv_theme_type.setVisibility(View.GONE);
            } else {
                viewHolder.iv_theme_type.setImageResource(R.drawable.foto_theme_item_download);
                viewHolder.iv_theme_type.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Handles a click on a theme item.
     */
    private void handleItemClick(CustomThemeItem resourceItem) {

        // Themes whose package equals this fixed name are applied through AppUtils.goActive, and
        // any exception is dropped, so a failed apply does nothing. Other themes are acted on only
        // when their type is APK_THEME. equals is called on the constant, so a null package name
        // goes to the else branch without throwing.
        String appPackageName = "com.emojis.gifs.input.keyboard.theme.h";
        String packageName = resourceItem.getThemePackageName();
        if (appPackageName.equals(packageName)) {
            try {
                AppUtils.goActive(mContext, resourceItem);
            } catch (Exception e) {
            }

        } else {
            int type = resourceItem.getType();
            // only theme type 3 is opened or downloaded; other types are ignored
            if (type == CustomThemeItem.ThemeType.APK_THEME) {
                handleDefaultAndActive(resourceItem);
            }
        }

    }


    /**
     * Launches the theme's app when its package is installed; otherwise starts the download
     * through AppUtils.downloadHandle.
     */
    private void handleDefaultAndActive(CustomThemeItem resourceItem) {

        String packageName = resourceItem.getThemePackageName();
        boolean apkInstalled = AppUtils.isApkInstalled(mContext, packageName);
        if (apkInstalled) {
            try {
                // getLaunchIntentForPackage returns null when the package has no launcher
                // activity. The NullPointerException that addCategory then throws is caught along
                // with any other exception, and the click does nothing.
                Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(resourceItem.getThemePackageName());
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setAction(Intent.ACTION_MAIN);
                mContext.startActivity(intent);
            } catch (Exception e) {
            }
        } else {
            if (!"com.emojis.gifs.input.keyboard.theme.h".equals(packageName)) {
                AppUtils.downloadHandle(mContext, resourceItem);
            }
        }
    }


    /**
     * Rebinds every row. Each ad slot that already has a view calls updateNativeAd during the
     * rebind, and setThemeType reruns its install check, so download icons update after a theme
     * gets installed.
     */
    public void updateByItemChecked() {
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it appear after a
     * notify call such as updateByItemChecked. A null list is allowed and yields no sections.
     */
    public DownloadSectionRecyclerViewAdapter(Context context,
                                              ArrayList<GroupThemeItem> groupThemeItems) {
        mContext = context;
        this.groupThemeItems = groupThemeItems;
    }

    /**
     * Inflates the layout for the view type. THEME_ITEM gets the theme tile and
     * THEME_SELECTION_TITLE the title layout, while RECOMMEND and every ad type share
     * ad_container_top and are told apart only by the holder's type. attachToRoot is false so
     * RecyclerView attaches the row itself, while the parent still supplies the layout params.
     */
    @Override
    public DownloadSectionRecyclerViewAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int
            viewType) {

        View v = null;

        switch (viewType) {
            case AD_ITEM:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_container_top, parent, false);
                break;
            case THEME_ITEM:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.foto_resource_list_item, parent, false);
                break;
            case RECOMMEND:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_container_top, parent, false);
                break;
            case AD_ITEM_ONE:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_container_top, parent, false);
                break;
            case THEME_SELECTION_TITLE:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.foto_theme_selection_title, parent, false);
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
        // A type with no case above leaves v null, and RecyclerView.ViewHolder rejects a null
        // itemView with IllegalArgumentException. Any new type returned by getItemViewType or the
        // base class needs a case here.
        return new ItemViewHolder(v, viewType);
    }


    /**
     * Non-static inner class so getItemHeight can read the adapter's mContext. Only the fields for
     * its own mViewType are looked up and all others stay null, which is why each bind path pairs
     * a type with the one field it reads.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Fixed at creation; onBindViewHolder switches on it rather than on the current position.
         */
        public int mViewType;

        //theme item holder
        SimpleDraweeView mBgImageView;
        ImageView iv_type_ad;
        ImageView iv_theme_type;
        TextView title;

        /**
         * Views from the selection title layout that onBindHeaderViewHolder wires to the download
         * action.
         */
        Button download;
        LinearLayout lldownload;
        RelativeLayout rv_download;

        //ad container holders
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




        /**
         * Every ad type reads the same ad_container_top ID but stores it in its own field, which
         * must match the field that type's binder empties and fills.
         */
        public ItemViewHolder(View itemView, int type) {

            super(itemView);
            mViewType = type;
            if (mViewType == THEME_ITEM) {
                mBgImageView = itemView.findViewById(R.id.res_theme_center_ic);

                // If setting the loading drawable as the placeholder throws or runs out of memory,
                // a flat color drawable is used instead, so the tile still has a placeholder.
                try {
                    mBgImageView.getHierarchy().setPlaceholderImage(R.drawable.foto_image_loading);
                } catch (Exception | OutOfMemoryError e) {
                    mBgImageView.getHierarchy().setPlaceholderImage(new ColorDrawable(Color.parseColor("#b3767676")));
                }

                // The preview gets full width and a fixed computed height, so every tile has the
                // same size before any image loads.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getItemHeight());
                mBgImageView.setLayoutParams(params);

                iv_theme_type = itemView.findViewById(R.id.iv_foto_theme_type);
                iv_type_ad = itemView.findViewById(R.id.iv_foto_resource_item_type_ad);
                title = itemView.findViewById(R.id.res_theme_name);
            } else if (mViewType == THEME_SELECTION_TITLE) {
                download = itemView.findViewById(R.id.download);
                lldownload = itemView.findViewById(R.id.lldownload);
                rv_download = itemView.findViewById(R.id.rv_download);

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
         * Half of the display width less a 4dp gap gives the item width, which is scaled by
         * 71.028.../100 to get the height. Example: with a 1080 px display width and dp2px
         * returning 12, the item width is (1080 - 12) / 2 = 534, and the height is (int)(534 *
         * 0.71028...) = 379.
         */
        private int getItemHeight() {
            int screenWidth = AppUtils.getDisplayWidth(mContext);
            int itemWidth = (screenWidth - AppUtils.dp2px(mContext, 4.0f)) / 2;
            // The double product is truncated toward zero by the int cast, so a height of 379.29
            // becomes 379.
            return (int) (itemWidth * 71.02803738317758 / 100.00);
        }

    }

}
