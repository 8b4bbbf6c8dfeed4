package esac.archive.absi.modules.cl.widgets.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Arrays;

import javax.help.CSH;
import javax.help.HelpSet;
import javax.help.SecondaryWindow;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

import org.junit.Test;

/**
 * Runs headless: the widgets are built and clicked, and what they would show is read back from
 * JavaHelp instead of from a window.
 */
public class HelpFactoryTest {

	private static final KeyStroke F1 = KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0);

	private static HelpFactory help() throws Exception {
		return HelpFactory.getInstance("examplehelp/Example.hs");
	}

	private static boolean listensWith(AbstractButton button, Class<? extends ActionListener> type) {
		return Arrays.stream(button.getActionListeners()).anyMatch(type::isInstance);
	}

	@Test
	public void getInstanceLoadsTheNamedHelpSetAndRejectsAnUnknownName() throws Exception {
		HelpSet hs = CSH.getHelpSet(help().createHelpIcon("name", null));
		assertEquals("Example Help", hs.getTitle());
		assertEquals("top", hs.getHomeID().id);
		assertTrue(hs.getCombinedMap().isValidID("name", hs));
		assertThrows(Exception.class, () -> HelpFactory.getInstance("examplehelp/Missing.hs"));
	}

	@Test
	public void globalHelpKeyOpensTopOnF1() throws Exception {
		JRootPane root = new JRootPane();
		help().enableGlobalHelpKey(root);
		assertEquals("top", CSH.getHelpIDString(root));
		assertTrue(root.getActionForKeyStroke(F1) instanceof CSH.DisplayHelpFromFocus);
	}

	@Test
	public void helpMenuItemOpensTopFromF1OrMnemonic() throws Exception {
		JMenuItem item = help().createHelpMenuItem();
		assertEquals("Help Contents", item.getText());
		assertEquals('H', item.getMnemonic());
		assertEquals(F1, item.getAccelerator());
		assertEquals(16, item.getIcon().getIconWidth());
		assertEquals("top", CSH.getHelpIDString(item));
		assertTrue(listensWith(item, CSH.DisplayHelpFromSource.class));
	}

	@Test
	public void helpButtonTracksTheNextClickedComponent() throws Exception {
		JButton button = help().createHelpButton();
		assertEquals(24, button.getIcon().getIconWidth());
		assertTrue(listensWith(button, CSH.DisplayHelpAfterTracking.class));
	}

	@Test
	public void helpIconsAreBorderlessAndOpenTheirTargetInTheirOwnPresentation() throws Exception {
		JButton icon = help().createHelpIcon("name", "Name help");
		assertFalse(icon.isBorderPainted());
		assertFalse(icon.isContentAreaFilled());
		assertEquals("Name help", icon.getToolTipText());
		assertEquals(16, icon.getIcon().getIconWidth());
		assertNull(help().createHelpIconForPopupWindow("name", null).getToolTipText());

		// Showing a window fails headless after the presentation has taken the target.
		icon.doClick();
		assertEquals("name", SecondaryWindow.getPresentation("").getCurrentID().id);
		help().createHelpIconForPopupWindow("top", null).doClick();
		assertEquals("name", SecondaryWindow.getPresentation("").getCurrentID().id);
	}
}
