/*
 * Holds one tagged part entry: references to a Purchase and a Design, the tag id, the type number
 * and its name, and the part, brand, model-and-norm and quantity fields, each with a plain getter
 * and setter. The part fields carry the same names as the OrderForDesign fields on Purchase, but
 * nothing here copies values between the two. The class has no toString and is not Parcelable.
 */
package com.soltebex.order_form2.bean;

public class PurchaseItem {
    /**
     * The item's own id; nothing here assigns it, so it is 0 until setId is called.
     */
    private int Id;

    /**
     * Holds a reference to a whole Purchase rather than its id, so changes to that Purchase are
     * seen through getOrderForPurchase.
     */
    private Purchase OrderForPurchase;//	Purchase	所属采购单
    private Design OrderForOldDesign;//	Design	所属设计
    private int OrderForDepartForDesignId;//	int	所属标签(采购或者维修Id)
    private String TypeIdName;//	String	标签类型(维修或者采购)
    /**
     * TypeId and TypeIdName are set separately, and nothing here keeps the number and its name in
     * step.
     */
    private int TypeId;//	int	标签类型值(维修或者采购)
    private int OrderForDesignPartId;//	int	所属零件
    private String OrderForDesignPartName;//	string	所属零件名字
    private int OrderForDesignBrandId;//	int	品牌ID
    private String OrderForDesignPartBrand;//	string	所属零件品牌
    private int OrderForDesignModelAndNormId;//	int	型号规格ID(男女厚薄大宽等)
    private String OrderForDesignPartModelAndNorm;//	string	型号规格名字
    /**
     * A plain int with no bounds check, so zero or negative quantities are stored as given.
     */
    private int OrderForDesignPartQuantity;//	int	数量
    /**
     * Set only through setOrderFormId and 0 until then; nothing here checks it against the
     * referenced Purchase's own OrderFormId.
     */
    private int OrderFormId;


    public int getOrderFormId() {
        return OrderFormId;
    }

    public void setOrderFormId(int orderFormId) {
        OrderFormId = orderFormId;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public Purchase getOrderForPurchase() {
        return OrderForPurchase;
    }

    public void setOrderForPurchase(Purchase orderForPurchase) {
        OrderForPurchase = orderForPurchase;
    }

    public Design getOrderForOldDesign() {
        return OrderForOldDesign;
    }

    public void setOrderForOldDesign(Design orderForOldDesign) {
        OrderForOldDesign = orderForOldDesign;
    }

    public int getOrderForDepartForDesignId() {
        return OrderForDepartForDesignId;
    }

    public void setOrderForDepartForDesignId(int orderForDepartForDesignId) {
        OrderForDepartForDesignId = orderForDepartForDesignId;
    }

    public int getOrderForDesignPartId() {
        return OrderForDesignPartId;
    }

    public void setOrderForDesignPartId(int orderForDesignPartId) {
        OrderForDesignPartId = orderForDesignPartId;
    }

    public String getOrderForDesignPartName() {
        return OrderForDesignPartName;
    }

    public void setOrderForDesignPartName(String orderForDesignPartName) {
        OrderForDesignPartName = orderForDesignPartName;
    }

    public int getOrderForDesignBrandId() {
        return OrderForDesignBrandId;
    }

    public void setOrderForDesignBrandId(int orderForDesignBrandId) {
        OrderForDesignBrandId = orderForDesignBrandId;
    }

    public String getOrderForDesignPartBrand() {
        return OrderForDesignPartBrand;
    }

    public void setOrderForDesignPartBrand(String orderForDesignPartBrand) {
        OrderForDesignPartBrand = orderForDesignPartBrand;
    }

    public int getOrderForDesignModelAndNormId() {
        return OrderForDesignModelAndNormId;
    }

    public void setOrderForDesignModelAndNormId(int orderForDesignModelAndNormId) {
        OrderForDesignModelAndNormId = orderForDesignModelAndNormId;
    }

    public String getOrderForDesignPartModelAndNorm() {
        return OrderForDesignPartModelAndNorm;
    }

    public void setOrderForDesignPartModelAndNorm(String orderForDesignPartModelAndNorm) {
        OrderForDesignPartModelAndNorm = orderForDesignPartModelAndNorm;
    }

    public int getOrderForDesignPartQuantity() {
        return OrderForDesignPartQuantity;
    }

    public void setOrderForDesignPartQuantity(int orderForDesignPartQuantity) {
        OrderForDesignPartQuantity = orderForDesignPartQuantity;
    }

    public int getTypeId() {
        return TypeId;
    }

    public void setTypeId(int typeId) {
        TypeId = typeId;
    }

    public String getTypeIdName() {
        return TypeIdName;
    }

    public void setTypeIdName(String typeIdName) {
        TypeIdName = typeIdName;
    }
}
