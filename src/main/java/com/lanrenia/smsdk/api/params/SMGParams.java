/*
 * The nested init params are created with the object, so they start non-null.
 */
package com.lanrenia.smsdk.api.params;

/** Global SDK parameters, read from assets/app.json. */
public class SMGParams {
    public CommonAppInitParams commonAppInitParams = new CommonAppInitParams();
}
