/*
 * Callback through which a Clicker reports a hit, passing itself and its id.
 */
package com.renvavan.petrescue2013;

public interface ClickParent {
	public  void sendClick(Clicker clicker, int id);
}
