/*
 * Carries the six details of a beneficiary as JSON-mapped public fields. The lowercase
 * @SerializedName keys fix the JSON names, and the constructor takes the values in the same order
 * as the fields are declared.
 */
package com.belnoto.pay.model;

import com.google.gson.annotations.SerializedName;

public class BeneficiaryNew {
    @SerializedName("beneficiaryname")
    public String beneficiaryname;
    @SerializedName("accountno")
    public String accountno;
    @SerializedName("ifsc")
    public String ifsc;
    @SerializedName("mobileno")
    public String mobileno;
    @SerializedName("bankname")
    public String bankname;
    @SerializedName("bankbranch")
    public String bankbranch;


    public BeneficiaryNew(String beneficiaryname, String accountno, String ifsc, String mobileno, String bankname, String bankbranch) {
        this.beneficiaryname = beneficiaryname;
        this.accountno = accountno;
        this.ifsc = ifsc;
        this.mobileno = mobileno;
        this.bankname = bankname;
        this.bankbranch = bankbranch;
    }
}
