/*
 * Builds a direPane for a fresh user and checks the tree's awards, groups and requirement numbers.
 * It then checks that choosing rows replaces what main.info shows. Rows are reached in two ways,
 * by posting a real mouse press or by setting the selection in code, so both of direPane's
 * listener paths are exercised.
 */
package Pane;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Test;

import support.Fixture;

public class DirectoryTest extends Fixture {

	/**
	 * Labels of the node's direct children, in tree order.
	 */
	static List<String> children(DefaultMutableTreeNode node) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < node.getChildCount(); i++) {
			names.add(node.getChildAt(i).toString());
		}
		return names;
	}

	static void choose(JTree tree, DefaultMutableTreeNode node) throws Exception {
		// A selection set in code is not a mouse event, so direPane's selection listener is the
		// path that opens it.
		onEdt(() -> tree.setSelectionPath(new TreePath(node.getPath())));
	}

	/** A left-button press on the node's row, queued as the mouse queues it. */
	static void press(JTree tree, DefaultMutableTreeNode node) throws Exception {
		TreePath path = new TreePath(node.getPath());
		// Expands the parents so getPathBounds returns a rectangle; for a hidden row it would
		// return null.
		onEdt(() -> tree.makeVisible(path));
		Rectangle row = tree.getPathBounds(path);
		// Posting through the system queue makes the press the current event while it is
		// dispatched, as a real click is; the offset of 2 lands inside the row.
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED,
				System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, row.x + 2, row.y + 2, 1, false, MouseEvent.BUTTON1));
		// The empty task runs only after the queued press has been handled, since the queue
		// dispatches in order.
		onEdt(() -> {});
	}

	@Test
	public void directoryHoldsAwardsGroupsAndRequirementsAndOpensTheirPanes() throws Exception {
		String name = user("pw");
		JTree tree = all(new direPane(name), JTree.class).get(0);
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
		DefaultMutableTreeNode voyageur = (DefaultMutableTreeNode) root.getChildAt(0);
		DefaultMutableTreeNode citizenship = (DefaultMutableTreeNode) voyageur.getChildAt(0);

		assertEquals("Chief Scouts Award", root.toString());
		assertEquals(asList("VoyageurAward", "PathfinderAward", "YearRoundCamper", "World Conservation Award",
				"ChallengeAwards"), children(root));
		assertEquals(asList("Voyageur_Citizenship", "Voyageur_Leadership", "Voyageur_OutdoorSkills",
				"Voyageur_PersonalDevelopment"), children(voyageur));
		assertEquals(asList("1", "2", "3", "4", "5", "6", "7", "8"), children(citizenship));
		// YearRoundCamper holds just one group, of its own name.
		assertEquals(asList("YearRoundCamper"), children((DefaultMutableTreeNode) root.getChildAt(2)));

		DefaultMutableTreeNode second = (DefaultMutableTreeNode) citizenship.getChildAt(1);
		press(tree, second);
		assertTrue(texts(main.info).containsAll(asList("Voyageur_Citizenship", "Requirement 2")));
		click(main.info, "Mark as Trouble");
		menuPane menu = new menuPane(name, name);
		// Switching the menu's combo box away and back replaces the info area, which the next line
		// checks.
		onEdt(() -> menu.cbox.setSelectedIndex(1));
		onEdt(() -> menu.cbox.setSelectedIndex(0));
		assertFalse(texts(main.info).contains("Requirement 2"));
		// The row is still selected, so only the mouse path can reopen it; selecting it again
		// would raise no selection event.
		press(tree, second);
		assertTrue(texts(main.info).contains("Requirement 2"));
		click(main.info, "Mark as Resolved");
		assertEquals(asList(), rows("SELECT requirement FROM `" + name + "`.voyageur_pathfinder_award WHERE trouble = 1"));

		// An award at depth 1 opens its AwardPane.
		choose(tree, (DefaultMutableTreeNode) root.getChildAt(1));
		assertTrue(texts(main.info).containsAll(asList("PathfinderAward", "0/36 Requirements Completed")));
	}
}
