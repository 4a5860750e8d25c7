/*
 * A key/value pair used as a URL query parameter, with the value always held as text. It passes
 * between Android components through Parcel, written as key then value and read back in that same
 * order.
 */
package a8.soltebex.com.precommon.net;

import android.os.Parcel;
import android.os.Parcelable;

public class Param implements Parcelable {
    public String key;
    public String value;

    public Param(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public Param() {
    }

    public Param(String key, int value) {
        this.key = key;
        // Numbers become text by string concatenation, so 42 is stored as "42" and -7L as "-7".
        this.value = value + "";
    }

    public Param(String key, long value) {
        this.key = key;
        this.value = value + "";
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "Param{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds a Param through the no-arg constructor and the setters. The two reads must stay in
     * the order writeToParcel writes them.
     */
    public static final Creator<Param> CREATOR = new Creator() {

        @Override
        public Param[] newArray(int size) {
            return createArray(size);
        }

        @Override
        public Param createFromParcel(Parcel source) {
            return createParam(source);
        }

        public Param createParam(Parcel source) {
            Param param = new Param();
            param.setKey(source.readString());
            param.setValue(source.readString());
            return param;
        }


        public Param[] createArray(int size) {
            return new Param[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }

    @Override
    public boolean equals(Object obj) {
       // Equality looks at keys only, so ("page","1") equals ("page","2"). The other param's key
       // must not be null, or equals throws NullPointerException.
       if (obj instanceof Param) {
           Param other = (Param) obj;
           return other.getKey().equals(key);
       }
        return false;
    }

}
