/*
 * Wraps an image reference that is either a local file path or a server URL, tagged by Type, and
 * converts lists between ImagePath objects, raw strings, upload keys and Files. In
 * imageUrl2ImagePath and imageUrl2FileList a string containing "../" counts as a URL and any other
 * string as a local path. writeToParcel writes the type ordinal and then the path string, and
 * CREATOR reads them back in that same order, so the two must change together. The File field
 * lives only in memory: it is neither parceled nor shown by toString.
 */
package com.soltebex.common.bean;

import a8.soltebex.com.precommon.util.EnumUtils;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地图片的路径和服务器的URL
 */
public class ImagePath implements Parcelable {
    /**
     * Decides how the static helpers treat imagePath: PATH entries get renamed or prefixed, URL
     * entries pass through unchanged.
     */
    private Type type; // 图片状态枚举
    private String imagePath; // 图片路径或URL

    /**
     * Kept only on this instance; writeToParcel does not write it, so it is lost after a Parcel
     * round trip.
     */
    private File file; // 图片文件

    public enum Type {
        PATH,
        URL
    }

    public ImagePath() {
    }

    public ImagePath(Type type, String imagePath) {
        this.type = type;
        this.imagePath = imagePath;
    }

    /**
     * Builds one key per entry, in list order: a PATH entry becomes prefix plus its bare file
     * name, a URL entry keeps its full string. E.g. prefix "k_" with "/sd/p.jpg" gives "k_p.jpg".
     * A null list gives an empty array.
     */
    @Nullable
    public static String[] getFileKeys(List<ImagePath> list, String prefix) {
        if (list != null) {
            String[] fileKeys = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                ImagePath imagePath = list.get(i);
                if (imagePath.getType() == Type.PATH) {
                    fileKeys[i] = prefix + new File(imagePath.getImagePath()).getName();
                } else {
                    // URL不改名
                    fileKeys[i] = imagePath.getImagePath();
                }
            }
            return fileKeys;
        }
        return new String[0];
    }

    /**
     * Same as the two-argument version but puts separator between prefix and name, e.g. prefix
     * "k", separator "/" and "/sd/p.jpg" give "k/p.jpg".
     */
    @Nullable
    public static String[] getFileKeys(List<ImagePath> list, String prefix, String separator) {
        if (list != null) {
            String[] fileKeys = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                ImagePath imagePath = list.get(i);
                if (imagePath.getType() == Type.PATH) {
                    fileKeys[i] = prefix + separator + new File(imagePath.getImagePath()).getName();
                } else {
                    // URL不改名
                    fileKeys[i] = imagePath.getImagePath();
                }
            }
            return fileKeys;
        }
        return new String[0];
    }

    /**
     * Joins the entries with ";" and then drops the trailing one, e.g. {"a","b"} gives "a;b". An
     * empty array gives "", which skips the trim.
     */
    @NonNull
    public static String getImageUrl(String[] piArray) {
        String pi = "";
        for (int i = 0; i < piArray.length; i++) {
            pi += piArray[i] + ";";
        }
        if (!TextUtils.isEmpty(pi)) {
            pi = pi.substring(0, pi.length() - 1);
        }
        return pi;
    }

    protected ImagePath(Parcel in) {
        imagePath = in.readString();
    }

    /**
     * Reads the type index first and the path second, matching the write order in writeToParcel.
     */
    public static final Creator<ImagePath> CREATOR = new Creator<ImagePath>() {
        @Override
        public ImagePath createFromParcel(Parcel in) {
            // The index read here is the ordinal written by writeToParcel, so reordering the Type
            // constants changes how parceled data is read back.
            Type type = EnumUtils.getEnumByIndex(Type.class, in.readInt());
            return new ImagePath(type, in.readString());
        }

        @Override
        public ImagePath[] newArray(int size) {
            return new ImagePath[size];
        }
    };

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Type must be set before parceling, since ordinal() is called on it and a null type throws
     * NullPointerException.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type.ordinal());
        dest.writeString(imagePath);
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    @Override
    public String toString() {
        return "ImagePath{" +
                "type=" + type +
                ", imagePath='" + imagePath + '\'' +
                '}';
    }

    /**
     * Wraps each string with a type guessed from its text; a null list gives an empty list.
     */
    public static List<ImagePath> imageUrl2ImagePath(List<String> list) {
        if (list == null) {
            return new ArrayList<>();
        }

        List<ImagePath> paths = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            final String url = list.get(i);
            // E.g. "../files/a.png" becomes URL and "/sd/a.png" becomes PATH.
            Type type = url.contains("../") ? Type.URL : Type.PATH;
            paths.add(new ImagePath(type, url));
        }
        return paths;
    }

    /**
     * Copies out each path string regardless of type, in order; a null list gives an empty list.
     */
    public static List<String> imagePath2ImageUrl(List<ImagePath> list) {
        if (list == null) {
            return new ArrayList<>();
        }

        List<String> paths = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            final ImagePath imagePath = list.get(i);
            paths.add(imagePath.getImagePath());
        }
        return paths;
    }

    /**
     * Renames each PATH file on disk and returns the target Files, or the original File where the
     * rename fails. URL entries are skipped, so the
     * result can be shorter than the input. Calling it twice prefixes twice.
     */
    public static List<File> imagePath2FileList(List<ImagePath> list, String imgPrefix) {
        if (list == null) {
            return new ArrayList<>();
        }

        List<File> paths = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            final ImagePath imagePath = list.get(i);
            if (imagePath.getType() == Type.PATH) {
                File file = new File(imagePath.getImagePath());
                // E.g. "/sd/p.jpg" with "a_" becomes "/sd/a_p.jpg". When renameTo fails, the
                // original file is returned instead.
                File file1 = new File(file.getParent(), imgPrefix + file.getName());
                paths.add(file.renameTo(file1) ? file1 : file);
            }
        }
        return paths;
    }

    /**
     * Works like imagePath2FileList but classifies raw strings: any entry containing "../" is
     * skipped, so the result can be shorter than the input, and each other entry is renamed on
     * disk with imgPrefix added to its file name.
     */
    public static List<File> imageUrl2FileList(List<String> list, String imgPrefix) {
        if (list == null) {
            return new ArrayList<>();
        }

        List<File> paths = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            final String imagePath = list.get(i);
            if (!imagePath.contains("../")) {
                File file = new File(imagePath);
                File file1 = new File(file.getParent(), imgPrefix + file.getName());
                paths.add(file.renameTo(file1) ? file1 : file);
            }
        }
        return paths;
    }

    /**
     * With an empty prefix the target name equals the source, so each returned File has the input
     * path whichever way renameTo turns out.
     */
    public static List<File> imageUrl2FileList(List<String> list) {
        return imageUrl2FileList(list, "");
    }

}
