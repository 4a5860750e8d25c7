/*
 * Holds one company's place in a hierarchy: the parent, the company itself, and its child
 * companies, each as a CompanyInfo record. The outer class and CompanyInfo only store and return
 * values. No method builds the tree, validates it, or links a child to its parent. Both classes
 * implement Serializable so a tree can be written by Java serialization, which requires every
 * stored field value to be serializable too, including whatever sits in Children.
 */
package com.soltebex.common.bean.company;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or renaming fields makes previously serialized trees unreadable.
 */
public class CustomersTree implements Serializable {


    /**
     * Parent, Self and the two child fields stay null until their setters run, because no
     * constructor fills them.
     */
    private CompanyInfo Parent ;

    private CompanyInfo Self ;

    /**
     * Typed Object, so it accepts any value. Callers must check its runtime type before casting,
     * and for serialization the value must itself be Serializable.
     */
    private Object Children ;

    /**
     * Independent of Children: setting one never updates the other, so code reading the hierarchy
     * must know which of the two was filled.
     */
    private List<CompanyInfo> Childrens ;



    public CompanyInfo getParent() {
        return Parent;
    }

    public void setParent(CompanyInfo Parent) {
        this.Parent = Parent;
    }

    public CompanyInfo getSelf() {
        return Self;
    }

    public void setSelf(CompanyInfo Self) {
        this.Self = Self;
    }

    public Object getChildren() {
        return Children;
    }

    public void setChildren(Object Children) {
        this.Children = Children;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this tree.
     */
    public List<CompanyInfo> getChildrens() {
        return Childrens;
    }

    public void setChildrens(List<CompanyInfo> Childrens) {
        this.Childrens = Childrens;
    }



    /**
     * Flat record of one company. It declares no equals or hashCode, so two instances with the
     * same ID count as different keys in sets and maps.
     */
    public static class CompanyInfo implements Serializable {
        /**
         * A primitive int, unlike Company's nullable Long ID, so an unset ID reads as 0 and cannot
         * be told apart from a real 0.
         */
        private int ID;
        private int ParentCustomerId;
        /**
         * A String identifier stored alongside the numeric ID; no method keeps the two in step.
         */
        private String CustomerID;
        private String CompanyName;
        private String AbbreviationName;
        private String Address;
        private String TelePhone;
        /**
         * Fax and Email are typed Object, so whatever value is set comes back unchanged and
         * uncast; check its type before use.
         */
        private Object Fax;
        private Object Email;
        private String LinkMan;
        private String LinkManPhone;
        private String LogoUrl;
        /**
         * The limit and count fields from here on are stored independently. Nothing here checks,
         * for example, that CurrentBindGenerator stays at or below GeneratorsLimit. Nothing
         * derives a distributable number from a limit minus a current count either.
         */
        private int GeneratorsLimit;
        private int CurrentBindGenerator;
        private int GeneratorBindingNum;
        private int CustomerACLimit;
        private int CurrentACCustomer;
        private int UpperLimitCustomer;
        private int CustomerDistributableNum;
        /**
         * Booleans default to false when never set, so false also covers an absent value.
         */
        private boolean IsCanAddChildCustomer;
        private int UserACLimit;
        private int CurrentACUser;
        private int UpperLimitUser;
        private int UserDistributableNum;
        private int UpperLimitGenerator;
        private boolean IsUsing;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getParentCustomerId() {
            return ParentCustomerId;
        }

        public void setParentCustomerId(int ParentCustomerId) {
            this.ParentCustomerId = ParentCustomerId;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(String CustomerID) {
            this.CustomerID = CustomerID;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public String getAbbreviationName() {
            return AbbreviationName;
        }

        public void setAbbreviationName(String AbbreviationName) {
            this.AbbreviationName = AbbreviationName;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getTelePhone() {
            return TelePhone;
        }

        public void setTelePhone(String TelePhone) {
            this.TelePhone = TelePhone;
        }

        public Object getFax() {
            return Fax;
        }

        public void setFax(Object Fax) {
            this.Fax = Fax;
        }

        public Object getEmail() {
            return Email;
        }

        public void setEmail(Object Email) {
            this.Email = Email;
        }

        public String getLinkMan() {
            return LinkMan;
        }

        public void setLinkMan(String LinkMan) {
            this.LinkMan = LinkMan;
        }

        public String getLinkManPhone() {
            return LinkManPhone;
        }

        public void setLinkManPhone(String LinkManPhone) {
            this.LinkManPhone = LinkManPhone;
        }

        public String getLogoUrl() {
            return LogoUrl;
        }

        public void setLogoUrl(String LogoUrl) {
            this.LogoUrl = LogoUrl;
        }

        public int getGeneratorsLimit() {
            return GeneratorsLimit;
        }

        /**
         * Like every setter here, stores the value without a range check, so a negative limit is
         * kept as is.
         */
        public void setGeneratorsLimit(int GeneratorsLimit) {
            this.GeneratorsLimit = GeneratorsLimit;
        }

        public int getCurrentBindGenerator() {
            return CurrentBindGenerator;
        }

        public void setCurrentBindGenerator(int CurrentBindGenerator) {
            this.CurrentBindGenerator = CurrentBindGenerator;
        }

        public int getGeneratorBindingNum() {
            return GeneratorBindingNum;
        }

        public void setGeneratorBindingNum(int GeneratorBindingNum) {
            this.GeneratorBindingNum = GeneratorBindingNum;
        }

        public int getCustomerACLimit() {
            return CustomerACLimit;
        }

        public void setCustomerACLimit(int CustomerACLimit) {
            this.CustomerACLimit = CustomerACLimit;
        }

        public int getCurrentACCustomer() {
            return CurrentACCustomer;
        }

        public void setCurrentACCustomer(int CurrentACCustomer) {
            this.CurrentACCustomer = CurrentACCustomer;
        }

        public int getUpperLimitCustomer() {
            return UpperLimitCustomer;
        }

        public void setUpperLimitCustomer(int UpperLimitCustomer) {
            this.UpperLimitCustomer = UpperLimitCustomer;
        }

        public int getCustomerDistributableNum() {
            return CustomerDistributableNum;
        }

        public void setCustomerDistributableNum(int CustomerDistributableNum) {
            this.CustomerDistributableNum = CustomerDistributableNum;
        }

        public boolean isIsCanAddChildCustomer() {
            return IsCanAddChildCustomer;
        }

        public void setIsCanAddChildCustomer(boolean IsCanAddChildCustomer) {
            this.IsCanAddChildCustomer = IsCanAddChildCustomer;
        }

        public int getUserACLimit() {
            return UserACLimit;
        }

        public void setUserACLimit(int UserACLimit) {
            this.UserACLimit = UserACLimit;
        }

        public int getCurrentACUser() {
            return CurrentACUser;
        }

        public void setCurrentACUser(int CurrentACUser) {
            this.CurrentACUser = CurrentACUser;
        }

        public int getUpperLimitUser() {
            return UpperLimitUser;
        }

        public void setUpperLimitUser(int UpperLimitUser) {
            this.UpperLimitUser = UpperLimitUser;
        }

        public int getUserDistributableNum() {
            return UserDistributableNum;
        }

        public void setUserDistributableNum(int UserDistributableNum) {
            this.UserDistributableNum = UserDistributableNum;
        }

        public int getUpperLimitGenerator() {
            return UpperLimitGenerator;
        }

        public void setUpperLimitGenerator(int UpperLimitGenerator) {
            this.UpperLimitGenerator = UpperLimitGenerator;
        }

        public boolean isIsUsing() {
            return IsUsing;
        }

        public void setIsUsing(boolean IsUsing) {
            this.IsUsing = IsUsing;
        }
    }
}
