/*
 * Callback that fills a dialog's views through a NiceViewHolder, made Parcelable so NiceDialog can
 * put it into its saved state; it writes no data of its own.
 */
package com.soltebex.oa.weight;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ViewConvertListener implements Parcelable {
    /**
     * NiceDialog.convertView calls this once the layout is inflated, passing the holder and the
     * dialog instance.
     */
    protected abstract void convert(NiceViewHolder holder, BaseNiceDialog dialog);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    public static final Parcelable.Creator<ViewConvertListener> CREATOR = new Creator<ViewConvertListener>() {
        @Override
        public ViewConvertListener createFromParcel(Parcel parcel) {
            // A recreated listener has an empty convert, so NiceDialog closes a restored dialog.
            return new ViewConvertListener(parcel) {
                @Override
                protected void convert(NiceViewHolder holder, BaseNiceDialog dialog) {

                }
            };
        }

        @Override
        public ViewConvertListener[] newArray(int i) {
            // Array factory that Parcelable needs alongside createFromParcel.
            return new ViewConvertListener[i];
        }
    };

    protected ViewConvertListener(Parcel in) {
    }

    public ViewConvertListener() {
    }
}
