/*
 * Holds one keyboard theme's data (image paths, name, package, text color, download link,
 * recommendation text, timestamp) plus a numeric id, a kind and an origin id, and carries it
 * between Android components by Parcel or Java serialization. The Parcel constructor must read the
 * fields in exactly the order writeToParcel writes them, so the two change together. Identity in
 * equals and hashCode rests only on themeId and originThemeId, so two items with different names
 * or paths but the same two ids count as the same entry in sets and maps.
 */
package keyboard.theme.input.gif.emoji.com.dorrario.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CustomThemeItem
        implements Parcelable, Serializable {

    /**
     * Rebuilds items through the protected Parcel constructor; newArray returns an array of the
     * requested size whose slots are all null.
     */
    public static final Creator<CustomThemeItem> CREATOR = new Creator<CustomThemeItem>() {
        @Override
        public CustomThemeItem createFromParcel(Parcel in) {
            return new CustomThemeItem(in);
        }

        @Override
        public CustomThemeItem[] newArray(int size) {
            return new CustomThemeItem[size];
        }
    };

    /**
     * These are plain int codes stored in the type field; nothing in this class checks that type
     * holds one of them, so any int is accepted.
     */
    public interface ThemeType {

        int DEFAULT = 0;    //系统默认

        int DOWNLOAD_WALLPAPER = 1;

        int DIY_WALLPAPER = 2;

        int APK_THEME = 3;

        int FEATURED = 4;
    }

    //预览图路径
    private String previewPhotoPath;

    //菜单预览页图片
    private String menuPreviewPotoPath;

    //选择区域背景图
    private String backgroundPhotoPath;

    //theme name
    private String themeName;

    private String downloadUrl;

    private String themeRecommend;

    private String timeStamp;

    //theme packname
    private String themePackageName;

    //theme FontColor
    private String textColor;

    //theme id
    private int themeId = -1;

    //one of ThemeType
    private int type = ThemeType.DEFAULT;

    /**
     * Defaults to -1 like themeId; the six-argument constructor fills it from parentID, and equals
     * and hashCode depend on it.
     */
    private int originThemeId = -1;

    public CustomThemeItem() {
    }

    /**
     * Reading order: six strings, themeId, type, timeStamp, originThemeId, downloadUrl,
     * themeRecommend. Swapping two reads would shift values into the wrong fields or read an int
     * where a string was written.
     */
    protected CustomThemeItem(Parcel in) {
        previewPhotoPath = in.readString();
        menuPreviewPotoPath = in.readString();
        backgroundPhotoPath = in.readString();
        themeName = in.readString();
        themePackageName = in.readString();
        textColor = in.readString();
        themeId = in.readInt();
        type = in.readInt();
        timeStamp = in.readString();
        originThemeId = in.readInt();
        downloadUrl = in.readString();
        themeRecommend = in.readString();
    }

    /**
     * Parameter order puts the menu preview path before the preview path. Fields not passed here
     * (background path, package name, text color, timestamp, download link, recommendation) stay
     * null.
     */
    public CustomThemeItem(String menuPreviewPotoPath, String previewPhotoPath,
                           String themeName, int type, int themeId, int parentID) {
        this.menuPreviewPotoPath = menuPreviewPotoPath;
        this.previewPhotoPath = previewPhotoPath;
        this.themeName = themeName;
        this.type = type;
        this.themeId = themeId;
        this.originThemeId = parentID;
    }

    public int getOriginThemeId() {
        return originThemeId;
    }

    public void setOriginThemeId(int originThemeId) {
        this.originThemeId = originThemeId;
    }

    public String getPreviewPhotoPath() {
        return previewPhotoPath;
    }

    public void setPreviewPhotoPath(String previewPhotoPath) {
        this.previewPhotoPath = previewPhotoPath;
    }

    public String getMenuPreviewPotoPath() {
        return menuPreviewPotoPath;
    }

    public void setMenuPreviewPotoPath(String menuPreviewPotoPath) {
        this.menuPreviewPotoPath = menuPreviewPotoPath;
    }

    public String getBackgroundPhotoPath() {
        return backgroundPhotoPath;
    }

    public void setBackgroundPhotoPath(String backgroundPhotoPath) {
        this.backgroundPhotoPath = backgroundPhotoPath;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public String getThemePackageName() {
        return themePackageName;
    }

    public void setThemePackageName(String themePackageName) {
        this.themePackageName = themePackageName;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public int getThemeId() {
        return themeId;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * Identical references are equal at once. Otherwise the other object must have exactly the
     * same runtime class, so a subclass instance never equals a CustomThemeItem. Example: two
     * items with themeId 5 and originThemeId -1 are equal even if their names differ.
     */
    @Override
    public boolean equals(Object o) {
        boolean equals = false;
        if (this != o) {
            if (o != null && o.getClass() == getClass()) {
                CustomThemeItem other = (CustomThemeItem) o;

                equals =
                        themeId == other.getThemeId() && originThemeId == other.originThemeId;
            }
        } else {
            equals = true;
        }
        return equals;
    }

    public String getThemeRecommend() {
        return themeRecommend;
    }

    public void setThemeRecommend(String themeRecommend) {
        this.themeRecommend = themeRecommend;
    }

    @Override
    public int hashCode() {
        // Mixes only themeId and originThemeId, the fields equals compares, so equal items get
        // equal hashes. Example: themeId 3, originThemeId -1 gives (3 + 217 - 1) * 31 - 1 = 6788.
        int k = themeId + 217 + originThemeId;
        k = 31 * k + originThemeId;
        return k;
    }

    /**
     * Returning 0 tells the Parcelable framework the parcel holds no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror the Parcel constructor's read order field for field; flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(previewPhotoPath);
        dest.writeString(menuPreviewPotoPath);
        dest.writeString(backgroundPhotoPath);
        dest.writeString(themeName);
        dest.writeString(themePackageName);
        dest.writeString(textColor);
        dest.writeInt(themeId);
        dest.writeInt(type);
        dest.writeString(timeStamp);
        dest.writeInt(originThemeId);
        dest.writeString(downloadUrl);
        dest.writeString(themeRecommend);
    }
}
