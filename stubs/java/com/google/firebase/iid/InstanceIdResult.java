package com.google.firebase.iid;

/** Stand-in for Firebase's instance id result: this install's token. */
public interface InstanceIdResult {
    String getToken();
}
