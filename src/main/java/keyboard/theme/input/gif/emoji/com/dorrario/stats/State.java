/*
 * Base for actions bound to an input method's package name, which subclasses carry out through
 * action with a Context.
 */
package keyboard.theme.input.gif.emoji.com.dorrario.stats;

import android.content.Context;

public abstract class State {

    protected String imePkgName;

    public State(String imePkgName) {
        this.imePkgName = imePkgName;
    }

    public abstract void action(Context context);
}
