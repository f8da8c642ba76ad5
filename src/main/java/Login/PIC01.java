/*
 * Constructs main from package Pane with the given name and passes on its SQL and class-loading
 * exceptions.
 */
package Login;

import Pane.main;

import java.sql.SQLException;

public class PIC01 {

	public PIC01(String name) throws SQLException, ClassNotFoundException {
		new main(name);
	}

}
