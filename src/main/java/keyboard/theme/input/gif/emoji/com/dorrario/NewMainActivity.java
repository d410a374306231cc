/*
 * Main screen that lists themes in a two-column grid, with clickable views that activate the
 * keyboard app and a gift area. Theme groups come from a JSON file parsed by AppUtils and are
 * shown through SectionRecyclerViewAdapter. Activation checks whether the companion package is
 * installed and running, then acts on it directly, launches it and acts after a delay, or opens
 * LoadingActivity. The toolbar back icon and the system back key both call the interstitial helper
 * and show a confirm dialog, and only its positive button finishes the activity.
 */
package keyboard.theme.input.gif.emoji.com.dorrario;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

import keyboard.theme.input.gif.emoji.com.dorrario.adapters.SectionRecyclerViewAdapter;
import keyboard.theme.input.gif.emoji.com.dorrario.bean.GroupThemeItem;
import keyboard.theme.input.gif.emoji.com.dorrario.stats.ThemeReadyState;
import keyboard.theme.input.gif.emoji.com.dorrario.utils.AppUtils;
import keyboard.theme.input.gif.emoji.com.dorrario.utils.GiftPopupWindow;

public class NewMainActivity extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout active;
    private Toolbar mToolbar;
    private RelativeLayout foto_gift_ad;
    private Button download;
    private RecyclerView recyclerview;
    private SectionRecyclerViewAdapter mSectionRecyclerViewAdapter;
    private ArrayList<GroupThemeItem> groupThemeItems;
    private Handler handler;

    /**
     * The Handler is created in the constructor on the main thread, so the delayed runnable in
     * active() runs on the main looper.
     */
    public NewMainActivity() {
        handler = new Handler();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newmain);
        foto_gift_ad = findViewById(R.id.foto_gift_ad);
        recyclerview = findViewById(R.id.recyclerview);
        // recyclerview must be bound before this call, because initRecyclerview sets the manager
        // and the adapter on it.
        initRecyclerview();
        active = findViewById(R.id.active);
        download = findViewById(R.id.download);
        active.setOnClickListener(this);
        download.setOnClickListener(this);

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.gallery_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //展示插屏
                AdLoadingHelper.getInstance().initInterstitialAd(NewMainActivity.this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");

                // The negative button keeps the user on this screen and calls the interstitial
                // helper a second time; the positive button finishes.
                new AlertDialog.Builder(NewMainActivity.this)
                        .setIcon(R.drawable.prompt_icon)//图标
                        .setTitle(getResources().getString(R.string.prompt_title))//标题
                        .setMessage(getResources().getString(R.string.prompt_content))//内容
                        .setNegativeButton(
                                getResources().getString(R.string.prompt_cancel),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        //展示插屏
                                        AdLoadingHelper.getInstance().initInterstitialAd(NewMainActivity.this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");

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

        // The view is looked up again here, and this second lookup is the reference that gets the
        // click listener.
        foto_gift_ad = findViewById(R.id.foto_gift_ad);
        foto_gift_ad.setOnClickListener(this);

        //展示插屏
        AdLoadingHelper.getInstance().initInterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
    }

    /**
     * Reads "keyboard_theme_config" through AppUtils and parses it into GroupThemeItem groups. The
     * same two-span GridLayoutManager is given to both the RecyclerView and the adapter.
     */
    private void initRecyclerview() {
        //加载数据
        String jsonString = AdUtils.getFromAssets(this, "keyboard_theme_config");
        groupThemeItems = AppUtils.json2GroupThemeItemList(jsonString);

        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerview.setLayoutManager(manager);
        mSectionRecyclerViewAdapter = new SectionRecyclerViewAdapter(this, groupThemeItems);
        recyclerview.setAdapter(mSectionRecyclerViewAdapter);
        mSectionRecyclerViewAdapter.setLayoutManager(manager);
    }

    @Override
    public void onClick(View v) {
        // The download button and the active row both lead to activation, not to a download.
        switch (v.getId()) {
            //激活键盘
            case R.id.download:
            case R.id.active:
                active();
                break;
            case R.id.foto_gift_ad:
                //拼手气红包
                boolean hasnetwork = AdUtils.isNetWorkAvailable(this);
                // The popup is shown only with a network. An exception while it is shown is caught
                // and dropped, so a failure leaves no message. Without a network, a long toast
                // appears instead.
                if (hasnetwork) {
                    try {
                        GiftPopupWindow.getInstance().showPopupWindowActivity(v, this);

                    } catch (Exception e) {

                    }
                } else {
                    Toast.makeText(this, R.string.notification_network_set, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * When AppUtils reports the app as installed, its package name is read and checked for a
     * running process.
     */
    private void active() {
        boolean installed = AppUtils.installed(this);
        if (installed) {
            final String packageName = AppUtils.getPackage(this);
            boolean running = AppUtils.isRunning(this, packageName);
            // If it is running, ThemeReadyState acts at once with this activity as context.
            if (running) {
                ThemeReadyState readyState = new ThemeReadyState(packageName);
                readyState.action(this);
            } else {
                // If it is not running, its activity is launched first, and the action follows 500
                // ms later on the main-thread handler, so it runs after the launch request rather
                // than in the same call.
                AppUtils.startActivityFromPackage(packageName, this);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ThemeReadyState readyState = new ThemeReadyState(packageName);
                        readyState.action(NewMainActivity.this);
                    }
                }, 500);
            }
        } else {
            // If it is not installed, LoadingActivity opens and this screen finishes, so the back
            // key will not return to it.
            Intent startLoadingActivityIntent = new Intent(this, LoadingActivity.class);
            startActivity(startLoadingActivityIntent);
            finish();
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
                                AdLoadingHelper.getInstance().initInterstitialAd(NewMainActivity.this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");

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
}
