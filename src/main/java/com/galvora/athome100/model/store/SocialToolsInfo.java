/*
 * Declares no fields or methods, so an instance carries no state.
 */
package com.galvora.athome100.model.store;

public class SocialToolsInfo {
}
