/*
 * Holds one service's drawable id, title, detail text and URL, which are read back only through
 * getters, and flattens them into a Parcel so they can travel in an Intent.
 */
package ind.onlinedrivinglicenceservice.modal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One licence service of the local list; sent to DetailActivity as the "Item" extra.
 */
public class ListModel implements Parcelable {

    private int imageResId;
    private String title;
    private String detail;
    private String url;

    public ListModel(int imageResId, String title, String detail, String url) {
        this.imageResId = imageResId;
        this.title = title;
        this.detail = detail;
        this.url = url;
    }

    /**
     * Reads the fields in the order writeToParcel writes them: the int first, then title, detail
     * and url. Java evaluates the arguments left to right, so reordering either side would swap
     * values.
     */
    protected ListModel(Parcel in) {
        this(in.readInt(), in.readString(), in.readString(), in.readString());
    }

    public static final Creator<ListModel> CREATOR = new Creator<ListModel>() {
        @Override
        public ListModel createFromParcel(Parcel in) {
            return new ListModel(in);
        }

        @Override
        public ListModel[] newArray(int size) {
            return new ListModel[size];
        }
    };

    public int getImageResId() {
        return imageResId;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(imageResId);
        dest.writeString(title);
        dest.writeString(detail);
        dest.writeString(url);
    }
}
