/*
 * Contract for a fragment that can take over the system back press.
 */
package com.example.mpemods;

public interface IOnBackPressed {
    boolean onBackPressed();
}
