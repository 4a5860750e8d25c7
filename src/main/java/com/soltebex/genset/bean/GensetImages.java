package com.soltebex.genset.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GensetImages {
    private int id;
    private String GensetImageUrls;

    public GensetImages(int id) {
        this.id = id;
    }

    public String getGensetImageUrls() {
        return GensetImageUrls;
    }

    /**
     * Splits on ";" into a new ArrayList, so callers may add or remove items. For example,
     * "a.jpg;b.jpg" gives [a.jpg, b.jpg], the trailing empty piece in "a.jpg;" is dropped, and ""
     * (no photos left) gives [].
     */
    public List<String> getImageUrlList() {
        List<String> list = new ArrayList<>();
        if (GensetImageUrls != null && !GensetImageUrls.isEmpty()) {
            list.addAll(Arrays.asList(GensetImageUrls.split(";")));
        }

        return list;
    }
}
