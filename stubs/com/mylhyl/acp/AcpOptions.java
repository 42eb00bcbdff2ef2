// Stand-in for Acp (com.mylhyl.acp): AcpOptions, the permissions an Acp.request asks about.
package com.mylhyl.acp;

/**
 * Holds only the permission list, unlike Acp's options, which also carry the texts of its
 * rationale and denial dialogs.
 */
public class AcpOptions {

    private final String[] mPermissions;

    private AcpOptions(Builder builder) {
        mPermissions = builder.mPermissions;
    }

    String[] getPermissions() {
        return mPermissions;
    }

    public static class Builder {
        private String[] mPermissions = new String[0];

        public Builder() {
        }

        public Builder setPermissions(String... permissions) {
            mPermissions = permissions == null ? new String[0] : permissions;
            return this;
        }

        public AcpOptions build() {
            return new AcpOptions(this);
        }
    }
}
