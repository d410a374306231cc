package keyboard.theme.input.gif.emoji.com.dorrario;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Under Robolectric ApplicationInfo.nativeLibraryDir is null and SoLoader.init throws inside
 * Fresco.initialize: SoLoader is put in its test mode instead, so MyApplication runs unchanged.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    @Implementation
    protected static void init(Context context, int flags) {
        SoLoader.setInTestMode();
    }
}
