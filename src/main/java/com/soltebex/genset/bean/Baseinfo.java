/*
 * Holds a generator set's descriptive data: serial number, image link, name, type, model, standard
 * and maker, all strings stored and returned unchanged. It is Serializable so it can travel as one
 * object.
 */
package com.soltebex.genset.bean;

import java.io.Serializable;

public class Baseinfo implements Serializable {
    /**
     * The fields are package-private, so code in this package can set them without the setters. No
     * serialVersionUID is declared, so the JVM derives one, and any change to the members breaks
     * reading older serialized copies.
     */
    String GeneratorSerialNumber;//：机组序号
    String ImgUrl;//机组头像
    String Name;//名称
    String TypeNumber;//机型
    String ModelNumber;//型号
    String Standard;//标准
    String Manufacture;//制造者

    public String getGeneratorSerialNumber() {
        return GeneratorSerialNumber;
    }

    public void setGeneratorSerialNumber(String generatorSerialNumber) {
        GeneratorSerialNumber = generatorSerialNumber;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getTypeNumber() {
        return TypeNumber;
    }

    public void setTypeNumber(String typeNumber) {
        TypeNumber = typeNumber;
    }

    public String getModelNumber() {
        return ModelNumber;
    }

    public void setModelNumber(String modelNumber) {
        ModelNumber = modelNumber;
    }

    public String getStandard() {
        return Standard;
    }

    public void setStandard(String standard) {
        Standard = standard;
    }

    public String getManufacture() {
        return Manufacture;
    }

    public void setManufacture(String manufacture) {
        Manufacture = manufacture;
    }
}
