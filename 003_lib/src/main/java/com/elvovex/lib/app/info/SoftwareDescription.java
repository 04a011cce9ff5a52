package com.elvovex.lib.app.info;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.contact.AccountList;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.text2.RichText;
import com.elvovex.lib.text2.TextFormat;
import com.elvovex.lib.lifecycle.ListType;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.BuildConfig;
import com.elvovex.lib.boot.identity.Market;

/**
 * Store information about an app in a 'rich text' format. Can take a lot of effort to create this
 * but once it's done, it can easily be reused on various platforms and markets.
 */

public class SoftwareDescription {
	
	private final ProductKey release;
	
	private String name;
	private String info;
	private String description;
	private String hype;
	private String type;
	private int year;
	
	private String link;
	private String mail;
	private String feed;
	private String talk;
	private String chat;
	private String team;
	
	private AccountList edit;
	
	private String stat;
	
	private String down;
	private String code;
	
	private String prox;
	private String term;
	
	private final RichText richText;  // of course, contains the description!
	
	private final ObjectList<RichText> dlcList;
	
	/**
	 * Keywords are stored untranslated; toText translates each one and joins them into three lists
	 * with different length limits.
	 */
	private final ObjectList<String> keywords;
	private final ObjectList<DeveloperList> developers;
	/**
	 * Three separate credit lists, each rendered by getTerms as its own bulleted section.
	 */
	private final CreditList teamCredits;
	private final CreditList resourceCredits;
	private final CreditList toolCredits;
	private final ObjectList<String> notices;
	private String copyright;
	private String legal;
	
	/**
	 * All containers are created here so the adders and getters work at once. The plain string
	 * fields and edit have no default value.
	 */
	public SoftwareDescription(ProductKey release) {
		this.release = release;
		this.richText = RichText.create(8);
		this.dlcList = new ObjectList<>(3);
		this.keywords = new ObjectList<>(32);
		this.developers = new ObjectList<>(16);
		this.teamCredits = new CreditList(32);
		this.resourceCredits = new CreditList(64);
		this.toolCredits = new CreditList(64);
		this.notices = new ObjectList<>(8);
	}
	
	public ProductKey getRelease() {
		return release;
	}

	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setInfo(String info) {
		this.info = info;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public void setHype(String hype) {
		this.hype = hype;
	}

	public void setType(String type) {
		this.type = type;
	}
	
	public void setYear(int year) {
		this.year = year;
	}
	
	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}
	
	public String getFeed() {
		return feed;
	}
	
	public void setFeed(String feed) {
		this.feed = feed;
	}

	public String getTalk() {
		return talk;
	}
	
	public void setTalk(String talk) {
		this.talk = talk;
	}
	
	public String getChat() {
		return chat;
	}
	
	public void setChat(String chat) {
		this.chat = chat;
	}
	
	public String getTeam() {
		return team;
	}
	
	public void setTeam(String team) {
		this.team = team;
	}
	
	public void setEdit(AccountList edit) {
		this.edit = edit;
	}
	
	public String getStat() {
		return stat;
	}
	
	public void setStat(String stat) {
		this.stat = stat;
	}

	public String getDown() {
		return down;
	}

	public void setDown(String down) {
		this.down = down;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getProx() {
		return prox;
	}
	
	public void setProx(String proximity) {
		this.prox = proximity;
	}
	
	public String getTerm() {
		return term;
	}
	
	public void setTerm(String term) {
		this.term = term;
	}
	
	/**
	 * Returns the main description: what does the app/software do. In a design that allows
	 * for images to describe the app.
	 * 
	 * @return The rich text.
	 */
	public RichText getRichText() {
		return richText;
	}
	
	public void addKeyword(String keyword) {
		keywords.add(keyword);
	}

	/**
	 * Adds the description of a downloadable content (DLC) of the app.
	 */
	public void addDlcDescription(RichText dlc) {
		dlcList.add(dlc);
	}
	
	public void addDeveloper(DeveloperList devs) {
		developers.add(devs);
	}
	
	public CreditList getTeamCredits() {
		return teamCredits;
	}
	
	public CreditList getResourceCredits() {
		return resourceCredits;
	}
	
	public CreditList getToolCredits() {
		return toolCredits;
	}
	
	public void addNotice(String notice) {
		notices.add(notice);
	}
	
	public String getNotice(int index) {
		return notices.get(index);
	}
	
	public int getNoticeCount() {
		return notices.size();
	}
	
	public String getCopyright() {
		return copyright;
	}

	public void setCopyright(String copyright) {
		this.copyright = copyright;
	}

	public String getLegal() {
		return legal;
	}

	public void setLegal(String legal) {
		this.legal = legal;
	}
	
	/**
	 * Credit links are emitted only when the market is absent or not region restricted. Credits
	 * are formatted with markup, so linked entries carry {LINK:...} tags into the list items.
	 */
	public RichText getTerms() {
		Market market = BootController.systemInfo.getBuildConfig().getMarket();
		boolean linkOut = (market == null || !market.isRegionRestricted());
		
		BuildConfig buildConfig = BootController.systemInfo.getBuildConfig();
		
		String application = Messages.translate("Application[i18n]: Application");
		String appReleaseInfo = Messages.translate("AppReleaseInfoETC[i18n]: Release information for the application.");
		String appDevelopmentTeam = Messages.translate("AppDevelopmentTeam[i18n]: Development Team");
		String appPeopleInvolved = Messages.translate("AppPeopleInvolvedETC[i18n]: People involved in the development of the application.");
		String appDevResources = Messages.translate("AppDevResources[i18n]: Dev. Resources");
		String appResourcesUtilized = Messages.translate("AppResourcesUtilizedETC[i18n]: Resources utilized in the development of the application.");
		String appDevelopmentTools = Messages.translate("AppDevelopmentTools[i18n]: Development Tools");
		String appDevToolsETC = Messages.translate("AppDevToolsETC[i18n]: Development tools utilized in the production of the application.");
		String copyrights = Messages.translate("Copyrights[i18n]: Copyrights");
		
		String version = Messages.translate("Version[i18n]: Version");
		String build = Messages.translate("Build[i18n]: Build");
		String id = Messages.translate("ID[i18n]: ID");
		
		// Each credit list becomes an array of markup strings in list order, one bullet per entry.
		String[] x1 = new String[teamCredits.size()];
		for (int i = 0; i < teamCredits.size(); i++) {
			x1[i] = teamCredits.getEntry(i).format(true, linkOut);
		}
		
		String[] x2 = new String[resourceCredits.size()];
		for (int i = 0; i < resourceCredits.size(); i++) {
			x2[i] = resourceCredits.getEntry(i).format(true, linkOut);
		}
		
		String[] x3 = new String[toolCredits.size()];
		for (int i = 0; i < toolCredits.size(); i++) {
			x3[i] = toolCredits.getEntry(i).format(true, linkOut);
		}
		
		// Notices are joined with a space after each one, including the last.
		String notice = "";
		for (int i = 0; i < getNoticeCount(); i++) {
			notice += getNotice(i) + " ";
		}
		String copyright = getCopyright();
		
		RichText richText = RichText.create(256);
		
		richText.addBold(application);
		richText.addText(appReleaseInfo);
		// The build details show the build, the build time formatted with month, day, year and
		// time, and the app pack id, each wrapped by StringUtil.code.
		richText.addList(new String[] {
				version + " - " + StringUtil.code(buildConfig.getBuild().toString()), 
				build + " - " + StringUtil.code(buildConfig.getBuildTime().format("{MMM} {D}, {YYYY} @ {hh}:{mm}")), 
				id + " - " + StringUtil.code(buildConfig.getAppPack()) 
		}, ListType.BULLET);
		richText.addItalic(appDevelopmentTeam);
		richText.addText(appPeopleInvolved);
		richText.addList(x1, ListType.BULLET);
		richText.addItalic(appDevResources);
		richText.addText(appResourcesUtilized);
		richText.addList(x2, ListType.BULLET);
		richText.addItalic(appDevelopmentTools);
		richText.addText(appDevToolsETC);
		richText.addList(x3, ListType.BULLET);
		richText.addItalic(copyrights);
		richText.addText(notice);
		richText.addPlain(copyright);
		
		return richText;
	}
	
	public String toFullText() {
		// The length of this separator line sets the width of each locale's banner.
		String line = "****************************************************************************************************";
		String text = "";
				
		// The banner shows the current date from the clock, not the build time.
		String date = CalendarTime.currentTime().format("{MMM} {D}, {YYYY}");
		
		// Produces one block per locale known to Messages: a banner, then the toText output for
		// that locale, then four newlines.
		for (int i = 0; i < Messages.count(); i++) {
			Locale locale = Messages.lookupLocale(i);
			String title = StringUtil2.toUpper(locale.getCompactCode()) + " - " + locale.getName();
			
			text += line + "\n";
			// The padding makes "* ", the title, the spaces, the date and " *" add up to the
			// separator length: the line length minus 2, minus the title, minus the date, minus 2.
			// For example, a 12-character title and an 11-character date leave the line length
			// minus 27 spaces.
			text += "* " + title + StringUtil2.repeatChar(' ', line.length() - 2 - title.length() - date.length() - 2) + date + " *" + "\n";
			text += line + "\n";
			text += "\n";
			text += this.toText(locale);
			text += "\n";
			text += "\n";
			text += "\n";
			text += "\n";
		}
		
		return text;
	}

	/**
	 * Renders one locale: the main rich text in five formats, DLC texts, keyword lists, and every
	 * scalar field as a "software.x = value" line.
	 */
	public String toText(Locale locale) {
		// get texts for all kinds of formats
		String t0 = getRichText().format(TextFormat.TEXT, locale);
		String t1 = getRichText().format(TextFormat.TEXT_UPPER, locale);
		String t2 = getRichText().format(TextFormat.BB_CODE, locale);
		String t3 = getRichText().format(TextFormat.HTML_BASIC, locale);
		String t4 = getRichText().format(TextFormat.HTML, locale);
		
		String t5 = "";
		String t6 = "";
		String t7 = "";
		String t8 = "";
		String t9 = "";
		// Each DLC gets a numbered heading before its text. The BB-code rendering t7 is appended
		// after the main BB-code text in the output.
		for (int i = 0; i < dlcList.size(); i++) {
			t5 += "# DLC INFORMATION [" + i + "]:\n\n";
			t6 += "# DLC INFORMATION [" + i + "]:\n\n";
			t7 += "# DLC INFORMATION [" + i + "]:\n\n";
			t8 += "# DLC INFORMATION [" + i + "]:\n\n";
			t9 += "# DLC INFORMATION [" + i + "]:\n\n";
			t5 += dlcList.get(i).format(TextFormat.TEXT, locale);
			t6 += dlcList.get(i).format(TextFormat.TEXT_UPPER, locale);
			t7 += dlcList.get(i).format(TextFormat.BB_CODE, locale);
			t8 += dlcList.get(i).format(TextFormat.HTML_BASIC, locale);
			t9 += dlcList.get(i).format(TextFormat.HTML, locale);
		}

		String kw_a = "";
		String kw_b = "";
		String kw_c = "";
		// kw_a and kw_b take a keyword only if the joined string stays within 100 or 127
		// characters. A keyword that does not fit is skipped, but later shorter ones may still be
		// added, while kw_c takes all of them. For example, with translated lengths 60, 50 and 30,
		// kw_a keeps 60, skips 50 (which would make 112) and adds 30 (92). kw_b adds 60 and 50
		// (112) and skips 30 (144).
		for (int i = 0; i < keywords.size(); i++) {
			String kw = Messages.translateIn(locale, keywords.get(i));
			if ((kw_a + (i == 0 ? "" : ", ") + kw).length() <= 100) kw_a += (i == 0 ? "" : ", ") + kw;
			if ((kw_b + (i == 0 ? "" : ", ") + kw).length() <= 127) kw_b += (i == 0 ? "" : ", ") + kw;
			kw_c += (i == 0 ? "" : ", ") + kw;
		}
	
		// edit must be non-null here. It shows the first account's name, or "n/a" when the list
		// has no account. The other string fields go through translateIn with the locale, and year
		// is printed as a number.
		String text = 
			"software.name = " + Messages.translateIn(locale, name) + "\n" + 
			"software.info = " + Messages.translateIn(locale, info) + "\n" + 
			"software.desc = " + Messages.translateIn(locale, description) + "\n" + 
			"software.hype = " + Messages.translateIn(locale, hype) + "\n" + 
			"software.type = " + Messages.translateIn(locale, type) + "\n" + 
			"software.year = " + year + "\n" +
			
			"software.link = " + Messages.translateIn(locale, link) + "\n" + 
			"software.mail = " + Messages.translateIn(locale, mail) + "\n" + 
			"software.feed = " + Messages.translateIn(locale, feed) + "\n" + 
			"software.talk = " + Messages.translateIn(locale, talk) + "\n" + 
			"software.chat = " + Messages.translateIn(locale, chat) + "\n" + 
			"software.team = " + Messages.translateIn(locale, team) + "\n" + 
			
			"software.edit = " + (edit.hasAccount() ? edit.getFirstAccount().getName() : "n/a") + "\n" + 
			
			"software.stat = " + Messages.translateIn(locale, stat) + "\n" + 
			
			"software.down = " + Messages.translateIn(locale, down) + "\n" + 
			"software.code = " + Messages.translateIn(locale, code) + "\n" + 
			
			"software.prox = " + Messages.translateIn(locale, prox) + "\n" + 
			"software.term = " + Messages.translateIn(locale, term) + "\n" + 
			
			"keywords.list.100 = " + kw_a + "\n" + 
			"keywords.list.127 = " + kw_b + "\n" + 
			"keywords.list.all = " + kw_c + "\n" + 
			
			"\n" +
			"-- text --------------------------------------------------------------------------------------------\n" +
			"\n" +
			
			t0 +
			
			"\n" +
			"-- text /w UPPER (iOS) -----------------------------------------------------------------------------\n" +
			"\n" +
			
			t1 +
			
			"\n" +
			"-- text /w BB-Code (Steam) -------------------------------------------------------------------------\n" +
			"\n" +
			
			t2 + t7 +  // show DLC in BB-Code as well!
			
			"\n" +
			"-- text /w HTML (Google Play) ----------------------------------------------------------------------\n" +
			"\n" +
			
			t3 +
			
			"\n" +
			"-- text /w HTML incl. Lists (itch.io) --------------------------------------------------------------\n" +
			"\n" +
			
			t4;
		
		return text;
	}
	
	/**
	 * Renders with the default locale.
	 */
	public String toString() {
		return toText(Locale.getDefault());
	}

}
