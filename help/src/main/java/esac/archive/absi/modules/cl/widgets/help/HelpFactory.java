package esac.archive.absi.modules.cl.widgets.help;

import java.awt.event.KeyEvent;
import java.net.URL;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

/**
 * A singleton factory for JavaHelp components
 * 
 * 
 *
 */
public class HelpFactory {

	private static HelpFactory INSTANCE = new HelpFactory();
	private String ICON_HELP_SMALL = "/esac/archive/absi/modules/cl/widgets/resource/image/help_small.png";
	private String ICON_HELP = "/esac/archive/absi/modules/cl/widgets/resource/image/help.png";
	
	/** RESOURCES RELATED VARIABES */
	private String helpPackageName; //(ONLY ONE HELP SET ALLOWED)
	
	/**
	 * Static and shared, so each getInstance call replaces them for every caller; components built
	 * earlier keep the broker or helpset they were given.
	 */
	private static HelpSet mainHS;
	private static HelpBroker mainHB;
	
	private HelpFactory() {}
	
	
	
	/**
	 * Every call reloads the named helpset before returning, so all instance methods below can
	 * rely on mainHS and mainHB being set.
	 */
	public static HelpFactory getInstance(String helpName) throws Exception {
		
		//MUST BE CALLED BEFORE ANY HELP IS USED
		INSTANCE.initHelpHandler(helpName);
		
		return INSTANCE;
	}
	
	
    private void initHelpHandler(String helpName) throws Exception {
    	
		/** HELP INITIALIZATION */
		//
		// NB It is normal to re-set this multiple times - for different modules but it is advised that 
		// this is locked during such as operation.
		//
		
		helpPackageName = helpName;

		try {
			// locate the help set through the classloader
			ClassLoader cl = HelpFactory.class.getClassLoader();
			URL hsURL = HelpSet.findHelpSet(cl, helpPackageName);
			
			mainHS= new HelpSet(null, hsURL);	
			mainHB = mainHS.createHelpBroker();
			
		} catch (Exception e) {
			throw e; //re-throw
		}
    }
    
    /**
     * Set the main index page for help (table of contents). The parent root pane is
     * used to associate with the help key (F1)
     * 
     * NB Very useful for Dialogs when created you may forget to set help system
     * so forces it so we dont break
     * 
     * @param rootWindow - the Window (Dialog/Frame) to enable the Help Key on.
     */
    public void enableGlobalHelpKey(JRootPane rootWindow) {
        // "top" is the helpset entry opened by the help key, the same one the menu item uses.
        mainHB.enableHelpKey(rootWindow, "top", null);
    }    
    
    /**
     * Creates a Help menu item.<br>
     * The top entry of the helpset is used as the top-most help level to switch to
     *   
     * @return The JMenuItem created for Help.
     */
    public JMenuItem createHelpMenuItem() {
    	
    	//setup the help menu
        JMenuItem menu_help = new JMenuItem("Help Contents");
        menu_help.setMnemonic('H');		//setup the short cut
        // F1 here matches the help key that enableGlobalHelpKey binds on a root pane.
        menu_help.setAccelerator( KeyStroke.getKeyStroke(
    			KeyEvent.VK_F1, 0) );
        mainHB.enableHelpOnButton(menu_help, "top", null);
        menu_help.setIcon(new ImageIcon(HelpFactory.class.getResource(ICON_HELP_SMALL)));
        
        return menu_help;
    }
    
    public JButton createHelpButton() {
        JButton helpButton = new JButton(new ImageIcon(HelpFactory.class.getResource(ICON_HELP)));
        // The user clicks this button and then clicks a component, and that component's context
        // help opens in a secondary window.
        helpButton.addActionListener(new CSH.DisplayHelpAfterTracking(mainHS, "javax.help.SecondaryWindow", null));
        return helpButton;
    }
    
    /**
     * Creates a help icon which opens help in 2ndry window<br>
     * on a new button item.<br>
     *   
     * @return The JButton with icon for help.
     */
    public JButton createHelpIcon(String helpTarget, String toolTipText) {
        return createHelpIconFactory(helpTarget, toolTipText, false);
    }
    
    /**
     * Creates a help icon which opens help in a popup window<br>
     * on a new button item.<br>
     * 
     * This is typically used in an InputVerifierFactory window popup<br>
     * where help should not be type of 2ndry window<br>   
     *   
     * @return The JButton with icon for help.
     */
    public JButton createHelpIconForPopupWindow(String helpTarget, String toolTipText) {
        return createHelpIconFactory(helpTarget, toolTipText, true);
    }
    
    private JButton createHelpIconFactory(String helpTarget, String toolTipText, boolean popup) {
    	JButton button = new JButton();
    	button.setBorderPainted(false);
    	button.setContentAreaFilled(false);
    	
    	// A null tooltip leaves the button with none.
    	if (toolTipText !=null) {button.setToolTipText(toolTipText);} 	
    	button.setIcon( new ImageIcon(HelpFactory.class.getResource(ICON_HELP_SMALL)));
		
    	// Only the presentation differs: a popup here, a secondary window otherwise.
    	if (popup) {
    		mainHB.enableHelpOnButton(button, helpTarget, mainHS, "javax.help.Popup", null);
    	} else {
    		mainHB.enableHelpOnButton(button, helpTarget, mainHS, "javax.help.SecondaryWindow", null);
    	}
    	return button;
    }

	
}
