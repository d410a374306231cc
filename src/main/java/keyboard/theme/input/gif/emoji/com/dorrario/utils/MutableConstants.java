/*
 * An empty public class with no fields or methods of its own.
 */
package keyboard.theme.input.gif.emoji.com.dorrario.utils;

public class MutableConstants {
}
