package keyboard.theme.input.gif.emoji.com.dorrario.bean;

import java.util.ArrayList;

/**
 * One group of the theme list: a name and its themes. The list is never null, so an empty group
 * has size 0.
 */
public class GroupThemeItem {

    private String groupName;

    private ArrayList<CustomThemeItem> customThemeItems = new ArrayList<>();

    public GroupThemeItem(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }

    public ArrayList<CustomThemeItem> getCustomThemeItems() {
        return customThemeItems;
    }
}
