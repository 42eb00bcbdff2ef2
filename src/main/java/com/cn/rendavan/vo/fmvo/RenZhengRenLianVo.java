/*
 * Holds a response with msg and code strings and one data object that nests a second status layer.
 * That layer has its own Code, a Success boolean, a RequestId and an inner Data object. The inner
 * object carries an StsToken group of string fields, a VerifyToken with a duration in seconds and
 * a token, and a CloudauthPageUrl string. Readers call getData, then getData again, then
 * getStsToken or getVerifyToken, checking each level for null. Nothing is computed; values go in
 * through setters and come out unchanged.
 */
package com.cn.rendavan.vo.fmvo;

public class RenZhengRenLianVo {


    private String msg;
    private String code;
    /**
     * Null until set, so a caller reading Success or the tokens must check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public class DataBean {

        /**
         * The field names start with capitals while the getters and setters use usual bean naming.
         * A mapper that binds by field therefore sees Code and Success, while one that binds by
         * accessor sees code and success, so renaming either side changes which keys match.
         */
        private String Code;
        /**
         * A primitive boolean, so when never set it reads false rather than null, and a missing
         * value looks the same as an explicit false.
         */
        private boolean Success;
        private String RequestId;
        /**
         * Named Data like the outer field but of a different type: getData on the outer object
         * returns DataBean, while getData here returns InnerDataBean.
         */
        private InnerDataBean Data;

        public String getRequestId() {
            return RequestId;
        }

        /**
         * The parameter is lower-case and the field upper-case, so the plain assignment below
         * writes the field without needing this.
         */
        public void setRequestId(String requestId) {
            RequestId = requestId;
        }

        public boolean isSuccess() {
            return Success;
        }

        public void setSuccess(boolean success) {
            Success = success;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }

        public InnerDataBean getData() {
            return Data;
        }

        public void setData(InnerDataBean data) {
            Data = data;
        }

        /**
         * An inner class of DataBean, so creating one in code needs a DataBean instance.
         */
        public class InnerDataBean {

            private StsTokenBean StsToken;
            private VerifyTokenBean VerifyToken;
            private String CloudauthPageUrl;

            public StsTokenBean getStsToken() {
                return StsToken;
            }

            public void setStsToken(StsTokenBean StsToken) {
                this.StsToken = StsToken;
            }

            public VerifyTokenBean getVerifyToken() {
                return VerifyToken;
            }

            public void setVerifyToken(VerifyTokenBean VerifyToken) {
                this.VerifyToken = VerifyToken;
            }

            public String getCloudauthPageUrl() {
                return CloudauthPageUrl;
            }

            public void setCloudauthPageUrl(String CloudauthPageUrl) {
                this.CloudauthPageUrl = CloudauthPageUrl;
            }

            /**
             * All seven fields are strings. Expiration is text, so comparing it with a clock means
             * parsing it in whatever format the source used.
             */
            public class StsTokenBean {

                private String AccessKeyId;
                private String AccessKeySecret;
                private String Token;
                private String Expiration;
                private String BucketName;
                private String EndPoint;
                private String Path;

                public String getAccessKeySecret() {
                    return AccessKeySecret;
                }

                public void setAccessKeySecret(String accessKeySecret) {
                    AccessKeySecret = accessKeySecret;
                }

                public String getBucketName() {
                    return BucketName;
                }

                public void setBucketName(String bucketName) {
                    BucketName = bucketName;
                }

                public String getAccessKeyId() {
                    return AccessKeyId;
                }

                /**
                 * Here the parameter shares the field's name, so this is required; without it the
                 * parameter would be assigned to itself and the field would stay null.
                 */
                public void setAccessKeyId(String AccessKeyId) {
                    this.AccessKeyId = AccessKeyId;
                }

                public String getExpiration() {
                    return Expiration;
                }

                public void setExpiration(String Expiration) {
                    this.Expiration = Expiration;
                }


                public String getEndPoint() {
                    return EndPoint;
                }

                public void setEndPoint(String EndPoint) {
                    this.EndPoint = EndPoint;
                }

                public String getToken() {
                    return Token;
                }

                public void setToken(String Token) {
                    this.Token = Token;
                }

                public String getPath() {
                    return Path;
                }

                public void setPath(String Path) {
                    this.Path = Path;
                }
            }

            public class VerifyTokenBean {

                /**
                 * A primitive int that reads 0 when unset, so a stored 0 cannot be told apart from
                 * a missing value; a set value of 900, for example, is 15 minutes.
                 */
                private int DurationSeconds;
                private String Token;

                public int getDurationSeconds() {
                    return DurationSeconds;
                }

                public void setDurationSeconds(int DurationSeconds) {
                    this.DurationSeconds = DurationSeconds;
                }

                public String getToken() {
                    return Token;
                }

                public void setToken(String Token) {
                    this.Token = Token;
                }
            }
        }
    }
}
