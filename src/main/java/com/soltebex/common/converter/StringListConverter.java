/*
 * Stores a List<String> entity property as JSON text in one database column through Gson, and
 * parses it back. greenDAO calls this two-way mapping when writing and reading the column.
 */
package com.soltebex.common.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

public class StringListConverter implements PropertyConverter<List<String>, String> {

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        Gson gson = new Gson();
        return gson.toJson(entityProperty);
    }

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        Gson gson = new Gson();
        // The TypeToken keeps the List<String> element type that erasure would otherwise lose, so
        // Gson builds a list of strings.
        return gson.fromJson(databaseValue, new TypeToken<List<String>>() {}.getType());
    }
}
