/*
 * Stand-in for the vendor's com.torrerio.data.Workspace (not to be had; own code written from the
 * project's callers): the context datasources belong to; it holds nothing here.
 */
package com.torrerio.data;

public class Workspace {
	public Workspace() {
	}
}
