/*
 * Groups selectable descriptions under titled classifications: a Product lists Classify entries,
 * and each entry holds its Des options with a position and a selection flag.
 */
package com.fenvolia.train.app.entity;

import java.util.ArrayList;
import java.util.List;

public class Product {


    public List<Classify> classify;

    public static class Classify {

        public String title;
        public ArrayList<Des> des;

        public Classify(String title, ArrayList<Des> des) {
            this.title = title;
            this.des = des;
        }

        public static class Des {
            public int pos;
            public String des;
            public boolean isSelect;

            public Des(String des, int pos) {
                this.pos = pos;
                this.des = des;
            }

            /**
             * Leaves pos at 0, so an item built this way shares position 0 with one built as new
             * Des(text, 0).
             */
            public Des(String des) {
                this.des = des;
            }
        }

    }
}
