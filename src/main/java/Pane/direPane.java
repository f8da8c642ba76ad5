/*
 * Builds, once at construction, a three-level tree from the named user's database and sends
 * presses and key selections on it to main's pane switchers. The constructor reads generalaward
 * for the awards, then each award's groups from voyageur_pathfinder_award, then each group's
 * requirement numbers. It keeps three statements open so that each nested query runs on its own
 * statement. open() chooses the pane from the node's depth. Both the selection listener and the
 * mouse listener feed open(), split so that a single press opens a row only once.
 */
package Pane;

import Login.SystemError;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Directory on the left of the main window: a tree of the user's awards, their requirement groups
 * and the requirements of each group. Choosing an award shows its AwardPane, choosing a requirement
 * its infoPane.
 */
public class direPane extends JPanel {

	public static final String DBDRIVER = "org.gjt.mm.mysql.Driver";
	public static final String DBURL = "jdbc:mysql://localhost:3306/javabase";
	public static final String DBUSER = "root";
	public static final String DBPASS = "DB_PASSWORD_PLACEHOLDER";

	public direPane(String database) throws SQLException, ClassNotFoundException {
		DefaultMutableTreeNode root = new DefaultMutableTreeNode("Chief Scouts Award");

		Class.forName(DBDRIVER);
		try (Connection conn = DriverManager.getConnection(DBURL, DBUSER, DBPASS);
				Statement stmt = conn.createStatement();
				PreparedStatement awards = conn.prepareStatement(
						"SELECT Award, child_name FROM generalaward WHERE Award <> ?");
				PreparedStatement groups = conn.prepareStatement(
						"SELECT DISTINCT Award FROM voyageur_pathfinder_award WHERE Award LIKE ?");
				PreparedStatement requirements = conn.prepareStatement(
						"SELECT requirement FROM voyageur_pathfinder_award WHERE Award = ? ORDER BY requirement")) {
			// Switches the connection to the user's schema so the unqualified table names below
			// resolve there; a backtick in the name is doubled, so a`b becomes `a``b`.
			stmt.executeUpdate("USE `" + database.replace("`", "``") + "`");
			// Keeps any generalaward row named like the root out of the root's children.
			awards.setString(1, "Chief Scouts Award");
			// Each query has its own PreparedStatement because running a statement again closes
			// its previous ResultSet; sharing one would end the outer loops after their first row.
			// These result sets are closed with their statements.
			ResultSet rsAward = awards.executeQuery();
			while (rsAward.next()) {
				DefaultMutableTreeNode award = new DefaultMutableTreeNode(rsAward.getString(1));
				// Matches every group whose name contains the award's child_name; in the tests
				// YearRoundCamper gets only the group of the same name.
				groups.setString(1, "%" + rsAward.getString(2) + "%");
				ResultSet rsGroup = groups.executeQuery();
				while (rsGroup.next()) {
					DefaultMutableTreeNode group = new DefaultMutableTreeNode(rsGroup.getString(1));
					requirements.setString(1, rsGroup.getString(1));
					ResultSet rsRequirement = requirements.executeQuery();
					while (rsRequirement.next()) {
						// Requirements are stored as Integer user objects, which open() casts back
						// at depth 3.
						group.add(new DefaultMutableTreeNode(rsRequirement.getInt(1)));
					}
					award.add(group);
				}
				root.add(award);
			}
		}

		JTree tree = new JTree(root);
		// Depth 0 and 1 are awards, depth 2 a requirement group and depth 3 a requirement. A press
		// opens the row under the mouse, even the one still selected; the keys open what they select.
		tree.addTreeSelectionListener(new TreeSelectionListener() {
			@Override
			public void valueChanged(TreeSelectionEvent e) {
				// A selection made by the mouse is skipped because mousePressed has already opened
				// that row; without this check a press on a new row would open it twice.
				if (!(EventQueue.getCurrentEvent() instanceof MouseEvent)) {
					open(database, tree.getSelectionPath());
				}
			}
		});
		tree.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				// A press below the last row gives a null path, which open() ignores.
				open(database, tree.getPathForLocation(e.getX(), e.getY()));
			}
		});

		setLayout(new BorderLayout());
		add(tree);
	}

	private static void open(String database, TreePath path) {
		// Also reached when the selection is cleared and the selection path is null.
		if (path == null) {
			return;
		}
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
		try {
			// Depth 0 is the root, so choosing it calls changeAward with the root's own label;
			// depth 2, a group, opens nothing.
			if (node.getLevel() <= 1) {
				main.changeAward(database, (String) node.getUserObject());
			} else if (node.getLevel() == 3) {
				String group = (String) ((DefaultMutableTreeNode) node.getParent()).getUserObject();
				main.ChangePane(database, group, (Integer) node.getUserObject());
			}
		} catch (SQLException e1) {
			e1.printStackTrace();
			// Only an SQL failure shows the error window; a missing driver is only printed.
			new SystemError();
		} catch (ClassNotFoundException e1) {
			e1.printStackTrace();
		}
	}
}
