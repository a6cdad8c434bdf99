// Stand-in for Facebook's Audience Network AdError.
package com.facebook.ads;

/**
 * Carries no code or message, unlike the real getErrorCode and getErrorMessage.
 */
public class AdError {
}
