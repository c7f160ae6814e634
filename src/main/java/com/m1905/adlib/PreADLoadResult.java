/*
 * Pairs a slot id with its loaded AdInfo. It is built through the nested Builder, whose defaults
 * are "" and null, or filled by setters after the no-argument constructor, and both fields stay
 * mutable afterwards.
 */
package com.m1905.adlib;

import com.m1905.adlib.adv.AdInfo;

public class PreADLoadResult {
    private String sloatid;
    private AdInfo mmuAdInfo;

    /**
     * Leaves sloatid null, not the Builder's "" default.
     */
    public PreADLoadResult(){

    }


    public AdInfo getMmuAdInfo() {
        return mmuAdInfo;
    }

    public String getSloatid() {
        return sloatid;
    }



    public void setMmuAdInfo(AdInfo mmuAdInfo) {
        this.mmuAdInfo = mmuAdInfo;
    }

    public void setSloatid(String sloatid) {
        this.sloatid = sloatid;
    }

    public static final class Builder {
        public String sloatid = "";
        public AdInfo mmuAdInfo = null;


        public Builder MmuAdInfo(AdInfo mmuAdInfo) {
            this.mmuAdInfo = mmuAdInfo;
            return this;
        }

        public Builder Sloatid(String sloatid) {
            this.sloatid = sloatid;
            return this;
        }


        public PreADLoadResult build() {
            return new PreADLoadResult(this);
        }
    }
    /**
     * Copies both builder fields, so later changes to the builder do not alter this result.
     */
    public PreADLoadResult(Builder builder){
        this.sloatid = builder.sloatid;
        this.mmuAdInfo = builder.mmuAdInfo;
    }

}
