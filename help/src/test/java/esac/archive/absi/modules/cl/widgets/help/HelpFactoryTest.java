/*
 * Each test builds widgets through getInstance on the same helpset path. It then asserts on their
 * Swing properties and on the help id, helpset or JavaHelp listener class that CSH attached to
 * them.
 */
package esac.archive.absi.modules.cl.widgets.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import javax.help.CSH;
import javax.help.HelpSet;
import javax.help.SecondaryWindow;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

import org.junit.Test;

/** Headless: what the widgets would show is read back from JavaHelp. */
public class HelpFactoryTest {

	/**
	 * F1 with no modifiers, the stroke that both the global help key and the menu item's
	 * accelerator are compared with.
	 */
	private static final KeyStroke F1 = KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0);

	private static HelpFactory help() throws Exception {
		return HelpFactory.getInstance("examplehelp/Example.hs");
	}

	@Test
	public void getInstanceLoadsTheNamedHelpSetAndRejectsAnUnknownName() throws Exception {
		// Reading the helpset back through CSH shows that getInstance parsed the named .hs file
		// and attached it to the widget; a null tooltip is accepted.
		HelpSet hs = CSH.getHelpSet(help().createHelpIcon("name", null));
		assertEquals("Example Help", hs.getTitle());
		// An unknown helpset path makes getInstance throw instead of answering a factory.
		assertThrows(Exception.class, () -> HelpFactory.getInstance("examplehelp/Missing.hs"));
	}

	@Test
	public void globalHelpKeyOpensTopOnF1() throws Exception {
		JRootPane root = new JRootPane();
		help().enableGlobalHelpKey(root);
		assertEquals("top", CSH.getHelpIDString(root));
		// F1 is bound to an action that shows help for the focused component, while the root
		// pane's own id is top.
		assertTrue(root.getActionForKeyStroke(F1) instanceof CSH.DisplayHelpFromFocus);
	}

	@Test
	public void helpMenuItemOpensTop() throws Exception {
		JMenuItem item = help().createHelpMenuItem();
		assertEquals("Help Contents", item.getText());
		assertEquals('H', item.getMnemonic());
		assertEquals(F1, item.getAccelerator());
		// The menu icon is 16 pixels wide, against 24 for the toolbar button below.
		assertEquals(16, item.getIcon().getIconWidth());
		assertEquals("top", CSH.getHelpIDString(item));
		assertTrue(item.getActionListeners()[0] instanceof CSH.DisplayHelpFromSource);
	}

	@Test
	public void helpButtonTracksTheNextClickedComponent() throws Exception {
		JButton button = help().createHelpButton();
		assertEquals(24, button.getIcon().getIconWidth());
		// This listener waits for the user's next click and shows help for the component clicked.
		assertTrue(button.getActionListeners()[0] instanceof CSH.DisplayHelpAfterTracking);
	}

	@Test
	public void helpIconsOpenTheirTargetInTheirOwnPresentation() throws Exception {
		JButton icon = help().createHelpIcon("name", "Name help");
		assertFalse(icon.isBorderPainted());
		assertEquals("Name help", icon.getToolTipText());
		assertNull(help().createHelpIconForPopupWindow("top", null).getToolTipText());

		// Headless, showing the window fails after the presentation has taken the target.
		icon.doClick();
		// The window icon's click sets the secondary window presentation's current id to its own
		// target before displaying fails.
		assertEquals("name", SecondaryWindow.getPresentation("").getCurrentID().id);
		help().createHelpIconForPopupWindow("top", null).doClick();
		// The id is still name after the popup icon is clicked with top, so that icon does not go
		// through this secondary window presentation.
		assertEquals("name", SecondaryWindow.getPresentation("").getCurrentID().id);
	}
}
