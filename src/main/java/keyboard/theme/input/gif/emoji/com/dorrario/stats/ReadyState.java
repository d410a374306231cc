/*
 * Abstract State subtype that only passes the input method package name upward.
 */
package keyboard.theme.input.gif.emoji.com.dorrario.stats;

public abstract class ReadyState
        extends State {

    public ReadyState(String imePkgName) {
        super(imePkgName);
    }
}
