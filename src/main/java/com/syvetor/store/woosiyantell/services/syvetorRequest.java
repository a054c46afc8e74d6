/*
 * Declares an empty public class with no fields or methods.
 */
package com.syvetor.store.woosiyantell.services;

public class syvetorRequest {
}
