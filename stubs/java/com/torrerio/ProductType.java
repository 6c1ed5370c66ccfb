/*
 * Stand-in for the vendor's com.torrerio.ProductType (not to be had; own code written from the
 * project's callers): the products a licence would be checked for.
 */
package com.torrerio;

public enum ProductType {
	CORE,
	IMAGE_PROCESSING
}
