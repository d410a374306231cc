/*
 * Screen that lists recommended themes in a two-column grid and has several clickable views that
 * all start a download of one app. The grid data comes from a JSON file read by AppUtils and
 * passed to DownloadSectionRecyclerViewAdapter, which also receives the layout manager. Leaving
 * through the toolbar back icon or the system back key calls the interstitial helper and then asks
 * for confirmation, and only the positive button finishes the activity. A gift area shows a popup
 * when a network is available and a toast otherwise.
 */
package keyboard.theme.input.gif.emoji.com.dorrario;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.elnetro.adloadhelper.AdLoadingHelper;
import com.elnetro.adloadhelper.utils.AdUtils;

import java.util.ArrayList;

import keyboard.theme.input.gif.emoji.com.dorrario.adapters.DownloadSectionRecyclerViewAdapter;
import keyboard.theme.input.gif.emoji.com.dorrario.bean.GroupThemeItem;
import keyboard.theme.input.gif.emoji.com.dorrario.utils.AppUtils;
import keyboard.theme.input.gif.emoji.com.dorrario.utils.GiftPopupWindow;

public class DownloadActivity extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout lldownload;
    private Toolbar mToolbar;
    private Button download;
    private RecyclerView recommend;
    private RelativeLayout rv_download;
    private DownloadSectionRecyclerViewAdapter mDownloadSectionRecyclerViewAdapter;
    private ArrayList<GroupThemeItem> groupThemeItems;
    private RelativeLayout foto_gift_ad;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        download = findViewById(R.id.download);
        lldownload = findViewById(R.id.lldownload);
        rv_download = findViewById(R.id.rv_download);
        recommend = findViewById(R.id.recommend);
        // recommend must be bound before this call, because initRecyclerview sets the manager and
        // the adapter on it.
        initRecyclerview();
        download.setOnClickListener(this);
        rv_download.setOnClickListener(this);
        lldownload.setOnClickListener(this);

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.gallery_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //展示插屏
                AdLoadingHelper.getInstance().initInterstitialAd(DownloadActivity.this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");

                // This is the same dialog that onBackPressed builds: the negative button keeps the
                // user here and calls the interstitial helper again, and the positive button
                // finishes.
                new AlertDialog.Builder(DownloadActivity.this)
                        .setIcon(R.drawable.prompt_icon)//图标
                        .setTitle(getResources().getString(R.string.prompt_title))//标题
                        .setMessage(getResources().getString(R.string.prompt_content))//内容
                        .setNegativeButton(
                                getResources().getString(R.string.prompt_cancel),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        //展示插屏
                                        AdLoadingHelper.getInstance().initInterstitialAd(DownloadActivity.this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");

                                    }
                                })
                        .setPositiveButton(
                                getResources().getString(R.string.prompt_ok),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        finish();

                                    }
                                })
                        .show();
            }
        });

        // The gift area uses the same onClick, where its id selects the gift branch.
        foto_gift_ad = findViewById(R.id.foto_gift_ad);
        foto_gift_ad.setOnClickListener(this);

        //展示插屏
        AdLoadingHelper.getInstance().initInterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");

    }

    /**
     * Loads theme groups from the file named "keyboard_theme_config" and parses them. The adapter
     * gets the same GridLayoutManager that the RecyclerView uses, with two spans per row.
     */
    private void initRecyclerview() {
        //加载数据
        String jsonString = AdUtils.getFromAssets(this, "keyboard_theme_config");
        groupThemeItems = AppUtils.json2GroupThemeItemList(jsonString);

        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recommend.setLayoutManager(manager);
        mDownloadSectionRecyclerViewAdapter = new DownloadSectionRecyclerViewAdapter(this, groupThemeItems);
        recommend.setAdapter(mDownloadSectionRecyclerViewAdapter);
        mDownloadSectionRecyclerViewAdapter.setLayoutManager(manager);
    }

    @Override
    public void onClick(View v) {
        // Three views share one case, so a click on the button, its row or its container all lead
        // to the same download call.
        switch (v.getId()) {
            case R.id.download:
            case R.id.rv_download:
            case R.id.lldownload:
                //下载主app
                AppUtils.downloadApp(this, "com.emojis.emoticons.input.gifs.theme.keyboard");
                break;
            case R.id.foto_gift_ad:
                //拼手气红包
                boolean hasnetwork = AdUtils.isNetWorkAvailable(this);
                if (hasnetwork) {
                    // Any exception thrown while the popup is shown is caught and dropped, so a
                    // failed popup leaves the screen unchanged and shows no message.
                    try {
                        GiftPopupWindow.getInstance().showPopupWindowActivity(v, this);

                    } catch (Exception e) {

                    }
                } else {
                    // Without a network, a long toast with notification_network_set appears
                    // instead of the popup.
                    Toast.makeText(this, R.string.notification_network_set, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * super.onBackPressed is never called, so the back key alone never closes the screen; only the
     * dialog's positive button does.
     */
    @Override
    public void onBackPressed() {

        //展示插屏
        AdLoadingHelper.getInstance().initInterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");

        new AlertDialog.Builder(this)
                .setIcon(R.drawable.prompt_icon)//图标
                .setTitle(getResources().getString(R.string.prompt_title))//标题
                .setMessage(getResources().getString(R.string.prompt_content))//内容
                .setNegativeButton(
                        getResources().getString(R.string.prompt_cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                //展示插屏
                                AdLoadingHelper.getInstance().initInterstitialAd(DownloadActivity.this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");

                            }
                        })
                .setPositiveButton(
                        getResources().getString(R.string.prompt_ok),
                        new DialogInterface.OnClickListener() {
                            // finish() is the only exit path from this dialog; dismissing it any
                            // other way leaves the activity open.
                            public void onClick(DialogInterface dialog, int which) {

                                finish();

                            }
                        })
                .show();
    }
}
