/*
 * Describes a member's profile, bank details, version and update values and partner app list as
 * Gson reads them from one JSON object. Each annotated field takes the key named in its
 * SerializedName. The constructor copies its twenty-two arguments in order and is only for
 * building the object in code.
 */
package com.belnoto.pay.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserModel {

    /**
     * The numeric fields are boxed Integers, so any key absent from the JSON leaves its field
     * null, and a caller that unboxes or compares one must check for null first.
     */
    @SerializedName("memberid")
    public Integer memberid ;
    @SerializedName("loginid")
    public String loginid ;
    @SerializedName("membername")
    public String membername ;
    @SerializedName("memberemail")
    public String memberemail ;
    @SerializedName("membermobile")
    public String membermobile ;
    @SerializedName("pincode")
    public String pincode ;
    @SerializedName("memberpan")
    public String memberpan ;
    @SerializedName("accountno")
    public String accountno ;
    @SerializedName("accountname")
    public String accountname ;
    @SerializedName("bankname")
    public String bankname ;
    @SerializedName("bankbranch")
    public String bankbranch ;
    @SerializedName("ifscode")
    public String ifscode ;
    @SerializedName("profilephoto")
    public String profilephoto ;
    @SerializedName("shop_banner_image_url")
    public String shop_banner_image_url ;
    @SerializedName("advt_banner_image_url")
    public String advt_banner_image_url ;
    /**
     * Whether versioncode, forceupdate or hasmypaypinpass should be read as a version to compare
     * or as a flag is left to the code that uses this object; here they are only nullable
     * integers.
     */
    @SerializedName("versioncode")
    public Integer versioncode ;
    @SerializedName("versionname")
    public String versionname ;
    @SerializedName("forceupdate")
    public Integer forceupdate ;
    @SerializedName("updatemessage")
    public String updatemessage ;
    @SerializedName("hasmypaypinpass")
    public Integer hasmypaypinpass ;
    @SerializedName("mypaypinpass")
    public String mypaypinpass ;
    /**
     * This field has no SerializedName, so Gson matches it by its own name, partnerapps; if that
     * key is missing, the list stays null rather than empty.
     */
    public List<PartnersAppModel> partnerapps;


    /**
     * The class has no no-argument constructor, so Gson builds parsed objects without running this
     * one.
     */
    public UserModel(Integer memberid, String loginid, String membername, String memberemail, String membermobile, String pincode, String memberpan, String accountno, String accountname, String bankname, String bankbranch, String ifscode, String profilephoto, String shop_banner_image_url, String advt_banner_image_url, Integer versioncode, String versionname, Integer forceupdate, String updatemessage, Integer hasmypaypinpass, String mypaypinpass, List<PartnersAppModel> partnerapps) {
        this.memberid = memberid;
        this.loginid = loginid;
        this.membername = membername;
        this.memberemail = memberemail;
        this.membermobile = membermobile;
        this.pincode = pincode;
        this.memberpan = memberpan;
        this.accountno = accountno;
        this.accountname = accountname;
        this.bankname = bankname;
        this.bankbranch = bankbranch;
        this.ifscode = ifscode;
        this.profilephoto = profilephoto;
        this.shop_banner_image_url = shop_banner_image_url;
        this.advt_banner_image_url = advt_banner_image_url;
        this.versioncode = versioncode;
        this.versionname = versionname;
        this.forceupdate = forceupdate;
        this.updatemessage = updatemessage;
        this.hasmypaypinpass = hasmypaypinpass;
        this.mypaypinpass = mypaypinpass;
        this.partnerapps = partnerapps;
    }

}
