/*
 * Builds infoPane, AwardPane and TroublePane directly for a fresh user and checks their effect on
 * that user's schema. The tests cover the trouble toggle, saving a description, status and
 * finished date, open connections after repeated builds, and the progress counts. Buttons are
 * found and clicked by their text on the event thread.
 */
package Pane;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

import support.Fixture;

public class MainWindowTest extends Fixture {

	/**
	 * Reports whether the Marked as Trouble label's parent is visible, since the pane shows or
	 * hides that parent; false when no such label exists.
	 */
	static boolean markShown(JPanel pane) {
		for (JLabel label : all(pane, JLabel.class)) {
			if ("Marked as Trouble".equals(label.getText())) {
				return label.getParent().isVisible();
			}
		}
		return false;
	}

	/**
	 * The trouble-marked requirement numbers of one award, in the query's order.
	 */
	static List<String> trouble(String name, String award) throws Exception {
		return rows("SELECT requirement FROM `" + name + "`.voyageur_pathfinder_award WHERE trouble = 1 AND Award = ?", award);
	}

	@Test
	public void oneClickMarksTroubleTheNextResolvesItAndTroublesListsTheMarked() throws Exception {
		String name = user("pw");
		JPanel citizenship = infoPane.infoPane(name, "Voyageur_Citizenship", 2);

		// The same button is clicked by its current text, and button() throws when no button has
		// that text, so each click also proves the label switched.
		click(citizenship, "Mark as Trouble");
		assertEquals(asList("2"), trouble(name, "Voyageur_Citizenship"));
		assertTrue(markShown(citizenship));
		click(citizenship, "Mark as Resolved");
		assertEquals(asList(), trouble(name, "Voyageur_Citizenship"));
		assertFalse(markShown(citizenship));
		click(citizenship, "Mark as Trouble");
		click(infoPane.infoPane(name, "Pathfinder_Leadership", 3), "Mark as Trouble");

		JPanel troubles = TroublePane.TroublePane(name);
		List<String> listed = new ArrayList<>();
		for (JComponent box : all(troubles, JComponent.class)) {
			// Each listed trouble is a box with a titled border: the title is the award and its
			// first text is the requirement.
			if (box.getBorder() instanceof TitledBorder) {
				listed.add(((TitledBorder) box.getBorder()).getTitle() + " " + texts(box).get(0));
			}
		}
		assertEquals(asList("Voyageur_Citizenship Requirement 2", "Pathfinder_Leadership Requirement 3"), listed);

		JPanel camper = AwardPane.AwardPane(name, "YearRoundCamper");
		click(camper, "Mark as Trouble");
		assertEquals(asList("YearRoundCamper"), rows("SELECT Award FROM `" + name + "`.generalaward WHERE trouble = 1"));
		assertTrue(markShown(camper));
	}

	static void save(JPanel pane, String description, int status, String date) throws Exception {
		onEdt(() -> {
			// The second text area holds the description, the combo index is the status, and the
			// first text field the finished date; a null date leaves that field as built.
			all(pane, JTextArea.class).get(1).setText(description);
			all(pane, JComboBox.class).get(0).setSelectedIndex(status);
			if (date != null) {
				all(pane, JTextField.class).get(0).setText(date);
			}
			button(pane, "Save").doClick();
		});
	}

	@Test
	public void saveStoresTheFinishedDateOnlyWhenOneIsGiven() throws Exception {
		String name = user("pw");
		String row = "SELECT description, status, finished FROM `" + name + "`.voyageur_pathfinder_award WHERE Award = ? AND requirement = 1";

		save(infoPane.infoPane(name, "YearRoundCamper", 1), "two nights", 1, null);
		// With no date given, finished stays null.
		assertEquals(asList("two nights|1|null"), rows(row, "YearRoundCamper"));
		save(infoPane.infoPane(name, "YearRoundCamper", 1), "all three", 2, "2026/05/01");
		// A date typed with slashes is read back from the DATE column with dashes.
		assertEquals(asList("all three|2|2026-05-01"), rows(row, "YearRoundCamper"));

		save(AwardPane.AwardPane(name, "PathfinderAward"), "on the way", 1, "2026/06/02");
		assertEquals(asList("on the way|1|2026-06-02"),
				rows("SELECT description, status, finished FROM `" + name + "`.generalaward WHERE Award = ?", "PathfinderAward"));

		// A date the database refuses is reported, in both panes.
		save(infoPane.infoPane(name, "YearRoundCamper", 1), "later", 1, "soon");
		// window() returns null when no error shows, so dispose would throw and fail the test.
		window("System Error").dispose();
		save(AwardPane.AwardPane(name, "PathfinderAward"), "later", 1, "soon");
		window("System Error").dispose();
		// The refused save left the earlier row unchanged.
		assertEquals(asList("all three|2|2026-05-01"), rows(row, "YearRoundCamper"));
	}

	static int connected() throws Exception {
		// The status row reads as Threads_connected|n; the pipe is escaped for split's regex. The
		// query's own connection is counted at both readings, so the two counts compare evenly.
		return Integer.parseInt(rows("SHOW STATUS LIKE 'Threads_connected'").get(0).split("\\|")[1]);
	}

	@Test
	public void buildingPanesAgainOpensNoMoreConnections() throws Exception {
		String name = user("pw");
		// A first build before the baseline keeps any connection that stays open from the first
		// use out of the comparison.
		infoPane.infoPane(name, "Voyageur_Citizenship", 1);
		AwardPane.AwardPane(name, "VoyageurAward");
		int before = connected();
		for (int i = 0; i < 3; i++) {
			infoPane.infoPane(name, "Voyageur_Citizenship", 1);
			AwardPane.AwardPane(name, "VoyageurAward");
			TroublePane.TroublePane(name);
		}
		// The server counts a closed connection off a moment after the client closes it.
		for (int wait = 0; wait < 20 && connected() > before; wait++) {
			// Up to 20 waits of 100 ms, about two seconds in all.
			Thread.sleep(100);
		}
		assertTrue(connected() <= before);
	}

	@Test
	public void progressCountsFinishedRequirementsChallengeAwardsItsOwnThree() throws Exception {
		String name = user("pw");
		// Finishes requirements 1 and 2 in two awards, four rows in all.
		sql("UPDATE `" + name + "`.voyageur_pathfinder_award SET status = 2 WHERE requirement IN (1, 2) AND Award IN (?, ?)",
				"Voyageur_Leadership", "ChallengeAwards");
		// Status 1 is not counted as finished, so Voyageur_Citizenship adds nothing to the counts
		// below.
		sql("UPDATE `" + name + "`.voyageur_pathfinder_award SET status = 1 WHERE Award = ?", "Voyageur_Citizenship");

		// Only the two Voyageur_Leadership rows count toward VoyageurAward, giving 2 of 47.
		assertTrue(texts(AwardPane.AwardPane(name, "VoyageurAward")).contains("2/47 Requirements Completed"));
		JPanel challenge = AwardPane.AwardPane(name, "ChallengeAwards");
		assertTrue(texts(challenge).contains("2/3 Requirements Completed"));
		// 2 of 3 as a percentage is 66.67, and the bar expects 66, with the fraction dropped.
		assertEquals(66, all(challenge, JProgressBar.class).get(0).getValue());

		DefaultMutableTreeNode root = (DefaultMutableTreeNode) all(new direPane(name), JTree.class).get(0).getModel().getRoot();
		// The fifth award's only group is ChallengeAwards, so its three requirements in the tree
		// match the 3 in its progress count.
		DefaultMutableTreeNode lanyards = (DefaultMutableTreeNode) root.getChildAt(4).getChildAt(0);
		assertEquals("ChallengeAwards", lanyards.toString());
		assertEquals(3, lanyards.getChildCount());
	}
}
