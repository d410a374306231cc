package keyboard.theme.input.gif.emoji.com.dorrario;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opened when the keyboard app is not installed: hands on to DownloadActivity, whose screen gets
 * it downloaded, and closes itself.
 */
public class LoadingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, DownloadActivity.class));
        finish();
    }
}
