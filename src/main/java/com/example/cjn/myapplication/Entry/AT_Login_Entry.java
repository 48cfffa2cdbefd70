/*
 * Holds code, msg and data, where data splits into the profile, with its access token, and the
 * certification steps. Both blocks start as empty objects, so
 * getData().getBaseInfo().getAccessToken() returns null rather than throwing on a fresh object.
 * CertifyInfoBean is also the type of the certification block in the home reply, so a change to it
 * changes both. All values are text as sent.
 */
package com.example.cjn.myapplication.Entry;

/** Reply of customer/login and customer/passLogin: the profile, token and certification steps. */
public class AT_Login_Entry {

    private String code;
    private String msg;
    /**
     * Empty by default; only a setter, or a reader writing null, makes it null.
     */
    private DataBean data = new DataBean();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Starts empty so profile getters can be chained without a null check.
         */
        private BaseInfoBean baseInfo = new BaseInfoBean();
        private CertifyInfoBean certifyInfo = new CertifyInfoBean();

        public BaseInfoBean getBaseInfo() {
            return baseInfo;
        }

        public void setBaseInfo(BaseInfoBean baseInfo) {
            this.baseInfo = baseInfo;
        }

        public CertifyInfoBean getCertifyInfo() {
            return certifyInfo;
        }

        public void setCertifyInfo(CertifyInfoBean certifyInfo) {
            this.certifyInfo = certifyInfo;
        }

        public static class BaseInfoBean {
            /**
             * Text as sent; nothing here loads or checks it.
             */
            private String face;
            private String phone;
            private String idCard;
            private String nickName;
            /**
             * The token as received. Nothing here stores it, so a caller that needs it later must
             * keep it.
             */
            private String accessToken;
            private String custName;
            /**
             * Text as sent; it is not mapped to any fixed set here.
             */
            private String registerSource;

            public String getFace() {
                return face;
            }

            public void setFace(String face) {
                this.face = face;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getIdCard() {
                return idCard;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getAccessToken() {
                return accessToken;
            }

            public void setAccessToken(String accessToken) {
                this.accessToken = accessToken;
            }

            public String getCustName() {
                return custName;
            }

            public void setCustName(String custName) {
                this.custName = custName;
            }

            public String getRegisterSource() {
                return registerSource;
            }

            public void setRegisterSource(String registerSource) {
                this.registerSource = registerSource;
            }
        }

        /**
         * Shared with AT_Home_Entry, so its fields must fit both replies.
         */
        public static class CertifyInfoBean {
            /**
             * Each step is a text flag; compare them as strings, not as numbers.
             */
            private String realCertify;
            private String faceCertify;
            private String bankcardCertify;
            private String contactCertify;

            public String getRealCertify() {
                return realCertify;
            }

            public void setRealCertify(String realCertify) {
                this.realCertify = realCertify;
            }

            public String getFaceCertify() {
                return faceCertify;
            }

            public void setFaceCertify(String faceCertify) {
                this.faceCertify = faceCertify;
            }

            public String getBankcardCertify() {
                return bankcardCertify;
            }

            public void setBankcardCertify(String bankcardCertify) {
                this.bankcardCertify = bankcardCertify;
            }

            public String getContactCertify() {
                return contactCertify;
            }

            public void setContactCertify(String contactCertify) {
                this.contactCertify = contactCertify;
            }
        }
    }
}
