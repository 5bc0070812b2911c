/*
 * Models a response whose data member groups rate lists: five lists of value-and-description
 * entries (fund5Below, fund5Over, business1Below, business1to5, business5Over) and two lists of
 * ratio rows (Bussiness and Found). Callers go from getData() to a list getter and then to each
 * element's accessors. Every level starts null, and no setter checks or copies its argument. The
 * nested classes are static, so each can be created without an outer instance.
 */
package com.jalrarix.newhouse.model;

import com.jalrarix.core.bean.BaseBean;

import java.util.List;

public class LoanRate extends BaseBean {

    /**
     * Null until setData is called, so callers must check it before reaching into the lists.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every list field starts null rather than empty, and the getters return the stored list
     * itself, so changes made through a returned list show up here.
     */
    public static class DataBean {
        private List<Fund5BelowBean> fund5Below;
        private List<Fund5OverBean> fund5Over;
        private List<Business1BelowBean> business1Below;
        private List<Business1to5Bean> business1to5;
        private List<Business5OverBean> business5Over;
        /**
         * Unlike the lowercase lists above, this field and Found start with a capital letter, yet
         * their accessors are named getBussiness, setBussiness, getFound and setFound.
         */
        private List<BussinessBean> Bussiness;
        private List<FoundBean> Found;

        public List<Fund5BelowBean> getFund5Below() {
            return fund5Below;
        }

        public void setFund5Below(List<Fund5BelowBean> fund5Below) {
            this.fund5Below = fund5Below;
        }

        public List<Fund5OverBean> getFund5Over() {
            return fund5Over;
        }

        public void setFund5Over(List<Fund5OverBean> fund5Over) {
            this.fund5Over = fund5Over;
        }

        public List<Business1BelowBean> getBusiness1Below() {
            return business1Below;
        }

        public void setBusiness1Below(List<Business1BelowBean> business1Below) {
            this.business1Below = business1Below;
        }

        public List<Business1to5Bean> getBusiness1to5() {
            return business1to5;
        }

        public void setBusiness1to5(List<Business1to5Bean> business1to5) {
            this.business1to5 = business1to5;
        }

        public List<Business5OverBean> getBusiness5Over() {
            return business5Over;
        }

        public void setBusiness5Over(List<Business5OverBean> business5Over) {
            this.business5Over = business5Over;
        }

        public List<BussinessBean> getBussiness() {
            return Bussiness;
        }

        public void setBussiness(List<BussinessBean> Bussiness) {
            this.Bussiness = Bussiness;
        }

        public List<FoundBean> getFound() {
            return Found;
        }

        public void setFound(List<FoundBean> Found) {
            this.Found = Found;
        }

        /**
         * The five entry classes from here through Business5OverBean share one shape: a double
         * value and its description. data defaults to 0.0, so an entry whose value was never set
         * reads the same as a real zero.
         */
        public static class Fund5BelowBean {
            private double data;
            private String description;

            public double getData() {
                return data;
            }

            public void setData(double data) {
                this.data = data;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }

        public static class Fund5OverBean {
            private double data;
            private String description;

            public double getData() {
                return data;
            }

            public void setData(double data) {
                this.data = data;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }

        /**
         * Same layout as Fund5BelowBean, but the five classes are distinct types, so a list of one
         * cannot be assigned to another's field even though the contents match.
         */
        public static class Business1BelowBean {
            private double data;
            private String description;

            public double getData() {
                return data;
            }

            public void setData(double data) {
                this.data = data;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }

        public static class Business1to5Bean {
            private double data;
            private String description;

            public double getData() {
                return data;
            }

            public void setData(double data) {
                this.data = data;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }

        public static class Business5OverBean {
            private double data;
            private String description;

            public double getData() {
                return data;
            }

            public void setData(double data) {
                this.data = data;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }

        /**
         * Has the same five String fields as LoanBussinessRate in this package, so values can be
         * copied across one to one without conversion.
         */
        public static class BussinessBean {
            private String Ratio12;
            private String Description;
            private String selected;
            private String Ratio60;
            private String Ratio360;


            public String getRatio12() {
                return Ratio12;
            }

            public void setRatio12(String Ratio12) {
                // The parameter shadows the field of the same name, so this. is what makes the
                // assignment reach the field; without it the setter would change nothing.
                this.Ratio12 = Ratio12;
            }

            public String getRatio60() {
                return Ratio60;
            }

            public void setRatio60(String Ratio60) {
                this.Ratio60 = Ratio60;
            }

            public String getRatio360() {
                return Ratio360;
            }

            public void setRatio360(String Ratio360) {
                this.Ratio360 = Ratio360;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public String getSelected() {
                return selected;
            }

            public void setSelected(String selected) {
                this.selected = selected;
            }
        }

        /**
         * Has the same fields as LoanFoundRate in this package, but typed as numbers: the ratios
         * are double and selected is int, so all three read 0 when never set. Copying into
         * LoanFoundRate needs String conversion; for example, String.valueOf(4.9) gives "4.9".
         */
        public static class FoundBean {
            private int selected;
            private double Ratio60;
            private double Ratio360;
            private String Description;


            /**
             * Returns the raw double; with no setter call it is 0.0, so a caller cannot tell a
             * zero rate from one that was never set.
             */
            public double getRatio60() {
                return Ratio60;
            }

            public void setRatio60(double Ratio60) {
                this.Ratio60 = Ratio60;
            }

            public double getRatio360() {
                return Ratio360;
            }

            public void setRatio360(double Ratio360) {
                this.Ratio360 = Ratio360;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public int getSelected() {
                return selected;
            }

            public void setSelected(int selected) {
                this.selected = selected;
            }
        }
    }
}
