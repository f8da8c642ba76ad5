/*
 * Builds and fills a per-user MySQL database of award requirement rows, doing all of its work
 * inside one constructor call. The constructor opens a JDBC connection, creates a database from
 * the given name, switches to it, and creates a single table. It then fills that table from
 * locally built string arrays, one INSERT per requirement, and attaches one external link with an
 * UPDATE. Every SQL statement is also echoed to standard output. The statement and connection are
 * closed at the end, so nothing stays usable on the instance afterwards; main runs this once for a
 * fixed name.
 */
package Login;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * An instance is only a side effect of construction: once the constructor returns, its conn and
 * stmt fields refer to closed objects, and no other instance method exists to use them.
 */
public class mainLoop {
    // MySQL connection details
    public static final String DBDRIVER = "org.gjt.mm.mysql.Driver"; //JDBC driver class
    /**
     * The URL opens the session in javabase, but the constructor's USE statement switches away
     * before the table is created, so no award data lands in javabase.
     */
    public static final String DBURL = "jdbc:mysql://localhost:3306/javabase"; //creates a url for the database
    public static final String DBUSER = "root"; //supplies username
    /**
     * Read only by the constructor's getConnection call, together with DBUSER.
     */
    public static final String DBPASS = "DB_PASSWORD_PLACEHOLDER"; //supplies password
    /**
     * Assigned in the constructor and closed at its end; after construction it still points at the
     * closed connection.
     */
    Connection conn = null;
    /**
     * A single Statement is reused for every CREATE, USE, INSERT and UPDATE, because each call is
     * a plain executeUpdate with no result set kept open between calls.
     */
    Statement stmt = null;
    /**
     * Holds the raw argument; only the local quotedName form is ever put into SQL.
     */
    private String name;

    //constructor that creates a database named after the user, builds the award table
    //and inserts the award requirements into it
    public mainLoop(String username) throws ClassNotFoundException, SQLException {
	    // Stored before any database work, so the field is set even if the driver load or
	    // connection fails afterwards.
	    name = username;
        Class.forName(DBDRIVER);
        // Connections from DriverManager start in auto-commit mode, so each statement below is
        // committed as soon as it runs, and a failure partway leaves the rows already inserted in
        // place.
        conn = DriverManager.getConnection(DBURL,DBUSER ,DBPASS);
        stmt = conn.createStatement();

        // quote the database name as an identifier so the user name cannot inject SQL
        String quotedName = "`" + String.valueOf(name).replace("`", "``") + "`";
        // Worked example of the quoting: the name a`b becomes `a``b`, which MySQL reads as the
        // single identifier a`b. A null name becomes `null`, because String.valueOf turns null
        // into the text null. CREATE DATABASE has no IF NOT EXISTS, so running this twice with the
        // same name throws at this statement, before the existing table is touched.
        String createDatabase = "CREATE DATABASE " + quotedName + ";";
        // USE must run before createTable, because the table name below is unqualified and would
        // otherwise be created in javabase from DBURL.
        String useDatabase = "USE " + quotedName + ";";
        // The table has no primary key or unique constraint, so a row is identified only by the
        // requirement and Award pair. Requirement numbers restart at 1 for each award: eleven rows
        // have requirement 1, for example. The INSERTs set only four columns, so trouble starts
        // false, status starts 0, and the remaining columns start NULL.
        String createTable =    "CREATE TABLE voyageur_pathfinder_award(" +
                "  requirement      INT             NULL," +
                "  Award            VARCHAR(80)    NULL," +
                "  req_info         MEDIUMBLOB      NULL," +
                "  description      BLOB            NULL," +
                "  ex_link          VARCHAR(100)     NULL," +
                "  linkURL          VARCHAR(40)    NULL," +
                "  finished         DATE           NULL," +
                "  trouble          BOOLEAN         DEFAULT false," +
                "  attachment       LONGBLOB        NULL," +
                "  status           INT             DEFAULT 0" +
                ");";
        // These three statements are printed before any of them runs, so the output shows them
        // even when the CREATE DATABASE below fails.
        System.out.println(createDatabase);
        System.out.println(useDatabase);
        System.out.println(createTable);
		
		//---------------------------------------------------------------------------------------------------------------
		// Initialize the Voyageur_Citizenship array with Voyageur_Citizenship requirements
		//---------------------------------------------------------------------------------------------------------------
        String[] Voyageur_Citizenship = new String[9];
        // Slot 0 is never read, because every insert loop starts at 1 so that the array index
        // equals the requirement number.
        Voyageur_Citizenship[0] = "NULL";
        // Appending the string "\n" here has the same effect as appending the char '\n' used in
        // the other entries: both end the stored text with a newline.
        Voyageur_Citizenship[1] = "Contribute a total of five hours to your community by actively participating in three different community projects. (e.g. Terry Fox run, community food banks, Remembrance Day ceremony)." + "\n";
        // The escaped double quotes are stored as they are, because the SQL value is wrapped in
        // single quotes and only a single quote would end it.
        Voyageur_Citizenship[2] = "Describe what to do at the scene of an emergency, including how to report fires, accidents or crimes" + "using the \"911\" service, or other emergency service used in your community." + '\n';
        Voyageur_Citizenship[3] = "Demonstrate a knowledge of your community by being able to give simple directions (e.g. how to get" + "to major features of the community such as a police station, a hospital, a shopping centre, or a sports" + "facility)." + '\n';
        Voyageur_Citizenship[4] = "Meet with a representative of a local public service (fire department, police service, ambulance" + "service, engineering department) to learn its function and role within the community." + '\n';
        Voyageur_Citizenship[5] = "Describe the Canadian Flag, as well as your provincial or territorial flag, flower and bird using visual aids to assist." + '\n';
        Voyageur_Citizenship[6] = "Demonstrate the correct care and use of the Canadian Flag while participating in a flag ceremony." + '\n';
        Voyageur_Citizenship[7] = "Research the National War Memorial located in Ottawa, and explain its significance to your Patrol/Troop. Identify any contributions made by your relatives toward Canada" + "\ufffd\ufffd" + "s protection of peace and freedom in the world." + " " + '\n';
        Voyageur_Citizenship[8] = "Creatively demonstrate your knowledge of the history of Scouting, as described in the Canadian Scout Handbook (pages 48-56)." + '\n';

        // The array size is one more than the requirement count, and its insert loop below runs from 1
        // to 7 to match. Adding a requirement means changing both the array size and the loop
        // bound.
        String[] Voyageur_Leadership = new String[8];
        // Slot 0 is left null and is never read, since the loop that inserts these rows starts at
        // 1.
        Voyageur_Leadership[1] = "Show your ability to be a contributing member of a group by planning and participating in patrol/troop" + "activity which meets a requirement of the Voyageur level - Outdoor Skills." + '\n';
        Voyageur_Leadership[2] = "Discuss the difference between a \"boss\" and a \"leader\" with your Court of Honour, or Patrol in" + "Council. Provide examples of each style through role-play with your patrol members." + '\n';
        Voyageur_Leadership[3] = "Select a person who has a leadership role in your community and discuss and evaluate their methods." +
                "In your own words, explain what makes the person a good leader. Examples of this person might" +
                "include coaches, Scout leaders, teachers, and service club members." + '\n';
        Voyageur_Leadership[4] = "Describe the roles and responsibilities of the patrol leader, assistant patrol leader, activity leader and" + "Scout leader." + '\n';
        Voyageur_Leadership[5] = "Help plan a skills or activity session for the troop, and evaluate how the session went." + '\n';
        Voyageur_Leadership[6] = "Discuss the function and purpose of the Court of Honour, and patrol meeting." + '\n';
        // This is index 7, the last slot of the eight-element array, and it matches the upper
        // bound of the Voyageur_Leadership insert loop.
        Voyageur_Leadership[7] = "Develop and practice a home fire plan with your family. Discuss the successes and identify the" + "shortcomings of your plan." + '\n';
		
		//---------------------------------------------------------------------------------------------------------------
		// Initialize the Voyageur_OutdoorSkills array with Voyageur_OutdoorSkills requirements
		//---------------------------------------------------------------------------------------------------------------
        String[] Voyageur_OutdoorSkills = new String[18];
        // Its insert loop below runs to 17, matching this array's last index. A slot left unassigned
        // inside that range would be stored as the text "null", because Java string concatenation
        // turns a null element into that word.
        Voyageur_OutdoorSkills[1] = "Camp outdoors for a minimum of six (6) nights. (Two nights must be consecutive.) " + '\n';
        Voyageur_OutdoorSkills[2] = "Participate in two (2) hikes/outings of approximately 6 hours duration each " + "\ufffdC" + " one may be included in" + "the camps detailed above. One hike or outing must involve an overnight stay in the outdoors." + '\n';
        // Each char '\n' between the bullet pieces produces a multi-line value, so the stored
        // req_info keeps one bullet per line.
        Voyageur_OutdoorSkills[3] = "Demonstrate your knowledge of weather conditions and the hazards that can be encountered" +
                "including knowledge of the causes, symptoms, signs, prevention and treatment of the following:" + '\n' +
                "- hypothermia" + '\n' +
                "- hyperthermia" + '\n' +
                "- frostbite" + '\n' +
                "- sunburn/sunstroke; and" + '\n' +
                "- dehydration" + '\n';
        // Every entry is spliced between single quotes in its INSERT, so text that contains an
        // apostrophe has to carry it as \\' (see the Scout\\'s entries below), or the statement
        // breaks.
        Voyageur_OutdoorSkills[4] = "Prepare a list of basic personal equipment you need for an overnight camp. Know about its uses and" + "maintenance." + '\n';
        Voyageur_OutdoorSkills[5] = "Discuss the rules and procedures your troop uses to prevent getting lost or separated from the group." +
                " Describe what you would do if you became lost or separated from your patrol." + '\n';
        Voyageur_OutdoorSkills[6] = "Prepare a personal emergency kit. Describe the contents and purpose of each item." + '\n';
        Voyageur_OutdoorSkills[7] = "Demonstrate your knowledge of environmental conditions, and the hazards that can be encountered" +
                "when in the outdoors by:" + '\n' +
                "a) Describing the dangers of severe storms and how to protect yourself during a lightning or hail storm" + '\n' +
                "or tornado, etc.;" + '\n' +
                "b) Describing how to deal with biting and stinging insects when outdoors (e.g. What colours attract" + '\n' +
                "insects? What clothing should you wear? How do you handle allergic reactions?);" + '\n' +
                "c) Describing what dangers can be encountered from wild animals when outdoors. Give examples" + '\n' +
                "how you can minimize dangerous encounters (e.g. How you would react in the presence of a mother" + '\n' +
                "bear and her cub?); and" + '\n' +
                "d) Researching what poisonous wild plants may be encountered in areas where your patrol camps." + '\n' +
                "Describe the first aid treatment for one of them" + " " + '\n';
        // Entries 6 to 8 each hold one sentence ending in a newline; the list-style entries, such
        // as 3, 7 and 9, hold several lines in a single row.
        Voyageur_OutdoorSkills[8] = "Demonstrate the safe use of your troop equipment (e.g. knives, axes, saws, stoves and lanterns)." + '\n';
        Voyageur_OutdoorSkills[9] = "Demonstrate your knowledge of maps (both road and topographical) and compass:" + '\n' +
                "a) Know the 16 points of a compass and their corresponding degrees;" + '\n' +
                "b) Know basic map symbols; and" + '\n' +
                "c) Know how to take and follow compass bearings." + '\n';
        Voyageur_OutdoorSkills[10] = "After exploring the potential impact of outdoor activities on the environment, develop your own" +
                "\"Environmental Code\". Share your ideas with your patrol/troop." + '\n';
        Voyageur_OutdoorSkills[11] = "Participate for at least a day in an environmental project of your choosing." + '\n';
        Voyageur_OutdoorSkills[12] = " Demonstrate the ability to lay, light and safely extinguish a fire leaving no trace." + '\n';
        Voyageur_OutdoorSkills[13] = "Cook a simple outdoor meal." + '\n';
        Voyageur_OutdoorSkills[14] = "Demonstrate how to ensure safe drinking water." + '\n';
        Voyageur_OutdoorSkills[15] = "Demonstrate safe campsite layout, paying particular interest to fuel, equipment and food storage," +
                "and fire safety." + '\n';
        Voyageur_OutdoorSkills[16] = "Demonstrate the ability to use five common knots, and describe their correct use. (Knots to consider" +
                "include: reef knot, locking bowline, clove hitch, sheetbend, round turn and two half hitches, and" +
                "woven figure 8 bend.)" + '\n';
        // Index 17 is the last slot of the eighteen-element array and the upper bound of its
        // insert loop, so this list produces 17 rows.
        Voyageur_OutdoorSkills[17] = "Demonstrate knowledge of Leave No Trace philosophies." + '\n';

		//---------------------------------------------------------------------------------------------------------------
		// Initialize the Voyageur_PersonalDevelopment array with Voyageur_PersonalDevelopment requirements
		//---------------------------------------------------------------------------------------------------------------
        String[] Voyageur_PersonalDevelopment = new String[16];
        // Its insert loop below runs to 15. Entry 5 is also the target of the link UPDATE at the end,
        // so renumbering these entries moves where that link attaches.
        Voyageur_PersonalDevelopment[1] = "Lead your troop in a spiritual activity such as a reading, prayer, or grace." + '\n';
        Voyageur_PersonalDevelopment[2] = "Participate in the planning and conducting of a Scouts" + "\ufffd\ufffd" + " Own." + '\n';
        Voyageur_PersonalDevelopment[3] = "Attend a faith service of your choice, or participate in a Scouts" + "\ufffd\ufffd" + " Own with your troop." + '\n';
        Voyageur_PersonalDevelopment[4] = "Record ways that you have used the Scout Promise and Law in your daily living." + '\n';
        // The escaped double quotes keep the document title inside the text. The link to that
        // document is added later by the UPDATE that targets requirement 5 of this award, not by
        // this entry.
        Voyageur_PersonalDevelopment[5] = "Discuss with your parents, Section II of \"How to Protect Your Children from Child Abuse\"." + '\n';
        Voyageur_PersonalDevelopment[6] = "Discuss the effects of peer pressure. Describe how peer pressure affects you." + '\n';
        Voyageur_PersonalDevelopment[7] = "Participate in a discussion of the effects of alcohol, tobacco and drugs." + '\n';
        Voyageur_PersonalDevelopment[8] = "Explain the importance of goal setting." + '\n';
        Voyageur_PersonalDevelopment[9] = "Demonstrate setting personal goals, including the steps that will be required in order to achieve your" + "goal." + '\n';
        Voyageur_PersonalDevelopment[10] = "Discuss your goals with your Scout leader and family." + '\n';
        Voyageur_PersonalDevelopment[11] = "Show that you understand the following aspects of personal health and hygiene as they pertain to a" + "camping environment: " + '\n' +
                "a) Care of skin, hair and nails; " + '\n' +
                "b) Care of eyes, ears and teeth; " + '\n' +
                "c) Proper amount of sleep; " + '\n' +
                "d) Function of the main organs of the body; " + '\n' +
                "e) Care of allergies." + '\n';
        Voyageur_PersonalDevelopment[12] = "Understand general public health measures, which include water treatment and immunization." + '\n';
        Voyageur_PersonalDevelopment[13] = " Explain the value of exercise." + '\n';
        Voyageur_PersonalDevelopment[14] = "Participate and show ability in an individual or team sport." + '\n';
        // The whole fitness list, including the OR alternative, is one array entry, so it is
        // stored as the single row for requirement 15.
        Voyageur_PersonalDevelopment[15] = "Demonstrate basic fitness level in five different exercise areas:" + '\n' +
                "a) Push-ups (5);" + '\n' +
                "b) Shuttle run (14 seconds); (3 shuttles, 10 metres from start)" + '\n' +
                "c) Partial curl-ups (17);" + '\n' +
                "d) Standing long jump (1.35 m);" + '\n' +
                "e) 50m run (10 sec.); and" + '\n' +
                "f) Endurance run (1600 m 10 min, 15 sec)." + '\n' +
                "OR" + '\n' +
                "- Show successful participation in an appropriate physical fitness program." + '\n';

		//---------------------------------------------------------------------------------------------------------------
		// Initialize the Pathfinder_Citizenship array with Pathfinder_Citizenship requirements
		//---------------------------------------------------------------------------------------------------------------
        String[] Pathfinder_Citizenship = new String[9];
        // Its insert loop below covers indexes 1 to 8. Entry 8 has no trailing newline, unlike most of
        // the others.
        Pathfinder_Citizenship[1] = "Identify the following flags: the United Nations, World Scout, Canadian provinces and territories." + '\n';
        Pathfinder_Citizenship[2] = "With other members of your patrol, meet with a member of local government or the legal system." +
                "Discuss with this person their responsibilities and the workings of their system." + '\n';
        Pathfinder_Citizenship[3] = "Explain the following to show that you understand how the Government of Canada works: the roles of" +
                "the Queen, Governor General, and Lieutenant Governors; the general functions or powers of federal," +
                "provincial and local governments; the role of civil servants and the role of political parties." + '\n';
        Pathfinder_Citizenship[4] = "Meet with a member of a local service club and discuss their organization" + "\ufffd\ufffd" + "s role in the community." + '\n';
        // The text begins with ") " and is stored exactly as written; nothing in the insert step
        // trims or reformats the entries.
        Pathfinder_Citizenship[5] = ") Know how to do the following in your community:" + '\n' +
                "a) Report damage or need for repairs to roads and bridges;" + '\n' +
                "b) Report damage to electrical power, sewer mains, water supply systems;" + '\n' +
                "c) Report a hazardous materials spill;" + '\n' +
                "d) Obtain a building permit for a house or garage; and" + '\n' +
                "e) Report suspected water contamination to the local health authority." + '\n';
        // The OR alternatives are joined into one entry, so all three choices share the row for
        // requirement 6.
        Pathfinder_Citizenship[6] = "With members of your patrol, visit a historic memorial site and explain its significance to the" + "community," + '\n' +
                "OR" + '\n' +
                "Visit an industrial plant, business or educational centre. During your visit, find out about the types of" +
                "jobs or careers that are available," + '\n' +
                "OR" + '\n' +
                "Report on the history, growth and present role of one of the following: Royal Canadian Mounted" +
                "Police, Canadian Armed Forces, Supreme Court of Canada." + '\n';
        Pathfinder_Citizenship[7] = "Actively participate in five community projects. At least two must be different from the choices made" + "at the Voyageur level." + '\n';
        // Index 8 is the last slot of this nine-element array, matching the loop bound of 8.
        Pathfinder_Citizenship[8] = "Communicate and explore local Scouting activities with a Scout from another area or culture." +
                " (This could be done in person, or by letter, fax, ham radio, or e-mail.)";

		//---------------------------------------------------------------------------------------------------------------
		// Initialize the Pathfinder_Leadership array with Pathfinder_Leadership requirements
		//---------------------------------------------------------------------------------------------------------------
        String[] Pathfinder_Leadership = new String[6];
        // Its insert loop below covers indexes 1 to 5.
        Pathfinder_Leadership[1] = "Research a local or world leader. Lead a ten minute discussion about this leader (including the" + "leadership role he or she played) in your patrol or troop." + '\n';
        Pathfinder_Leadership[2] = "Plan and participate in leading an all-day outdoor activity for your patrol. Evaluate the event with your" + "patrol at the end of the activity." + '\n';
        Pathfinder_Leadership[3] = "Using a patrol meeting, plan and conduct a troop camping trip lasting at least forty-eight hours. A" +
                "detailed plan will be developed showing the steps necessary to have a successful venture. Evaluate" +
                "the event with your patrol at the end of the activity." + '\n';
        Pathfinder_Leadership[4] = "Teach a basic level skill to a Scout working at the Pioneer or Voyager level skills. At the end of your" + "activity the Scout must successfully demonstrate good knowledge of the subject." + '\n';
        // Index 5 fills the last slot of the six-element array, matching the loop bound of 5.
        Pathfinder_Leadership[5] = "Provide a leadership role to another group (Cubs, church, sports, etc). Discuss your experience with" + "your patrol leader and/or Scouter." + '\n';

		//---------------------------------------------------------------------------------------------------------------
		// Initialize the Pathfinder_OutdoorSkills array with Pathfinder_OutdoorSkills requirements
		//---------------------------------------------------------------------------------------------------------------
        String[] Pathfinder_OutdoorSkills = new String[15];
        // Its insert loop below covers indexes 1 to 14. Several entries here, such as 6, 7 and 12, end
        // without a newline.
        Pathfinder_OutdoorSkills[1] = "Camp outdoors for a minimum of six (6) nights, not including those done for the Voyageur Award." + '\n' +
                "This must include at least two, two-night, or one, three-night, camps, and one lightweight or mobile" + "camp." + '\n';
        Pathfinder_OutdoorSkills[2] = "Participate in three (3) additional hikes/trips of at least six (6) hours duration each.," + '\n' +
                "a) One must include an overnight stay of at least two nights. (These nights may be included in the" + "camps detailed above.)" + '\n' +
                "b) Another must be during winter conditions." + '\n' +
                "NB. For the purpose of this requirement, alternate methods may be chosen (e.g. bikes, cross-" +
                "country skiing, horseback riding, canoeing," +
                "etc.) Motorized transportation is not acceptable." + '\n';
        Pathfinder_OutdoorSkills[3] = "Demonstrate the proper care, use and maintenance of equipment, including stoves, tents, axes, saws," +
                "and cooking equipment." + '\n';
        Pathfinder_OutdoorSkills[4] = " Plan a menu for two scouts for a weekend camp," + '\n' +
                "a) The plan shall have a minimum of five (5) meals." + '\n' + "b) The plan must include a food and supplies list, which includes quantity." + '\n';
        Pathfinder_OutdoorSkills[5] = "Plan a balanced menu for a patrol of Scouts for a weekend camp. The plan shall have minimum of five" +
                "(5) meals and must include a food and supplies list which details quantities required." + '\n';
        // The char '\n' is not appended here, so this entry is stored without a trailing newline,
        // unlike its neighbours.
        Pathfinder_OutdoorSkills[6] = "Sleep overnight in a temporary shelter that you built, while minimizing the damage to the environment.";
        Pathfinder_OutdoorSkills[7] = "Demonstrate square and diagonal lashing and describe their uses.";
        Pathfinder_OutdoorSkills[8] = "Demonstrate to Voyageur level Scouts the proper care, maintenance and packing of personal camping" +
                "gear suitable for a two day camp. Include sleeping bag, pack, clothes, boots, etc." + '\n';
        Pathfinder_OutdoorSkills[9] = "Identify four wild birds and four mammals that are indigenous to the area where you live or camp." +
                "Keep a list of the sightings you encounter on at least two camps or hikes." + '\n';
        Pathfinder_OutdoorSkills[10] = "Identify four types of trees/shrubs in the area you camp or hike." + '\n';
        Pathfinder_OutdoorSkills[11] = "Identify four types of wild flowers in the area you camp or hike." + '\n';
        Pathfinder_OutdoorSkills[12] = "Demonstrate the proper disposal of cooking residues, grey water and body waste.";
        Pathfinder_OutdoorSkills[13] = "Plan and lead an environmental project for your patrol/troop." + '\n';
        // Index 14 is the last slot of the fifteen-element array, so the loop that runs to 14
        // reads every assigned entry.
        Pathfinder_OutdoorSkills[14] = "Demonstrate throughout the Pathfinder Award that you have put into practice your personal" +
                "Environmental Code and Leave No Trace philosophies." + '\n';

		//---------------------------------------------------------------------------------------------------------------
		// Initialize the Pathfinder_PersonalDevelopment array with Pathfinder_PersonalDevelopment requirements
		//---------------------------------------------------------------------------------------------------------------

        String[] Pathfinder_PersonalDevelopment = new String[10];
        // Its insert loop below covers indexes 1 to 9.
        Pathfinder_PersonalDevelopment[1] = "Understand the role of your religion, spiritual belief and/or church. Discuss your beliefs with the" +
                "spiritual advisor of your choice. (Requirement satisfied by Green Religion in Life award.)" + '\n';
        // In Java, \\' yields a backslash followed by an apostrophe. Inside the single-quoted SQL
        // value, MySQL reads that pair as an escaped apostrophe, so the stored text is Scout's and
        // the INSERT stays well formed.
        Pathfinder_PersonalDevelopment[2] = "Prepare and perform a leading role in a Scout\\'s Own.";
        Pathfinder_PersonalDevelopment[3] = "Explore the area of social interaction with others. Subjects may include: dating, behaviour in public," +
                "sexually transmitted diseases, and abusive behaviours." + '\n';
        Pathfinder_PersonalDevelopment[4] = "Know and demonstrate good personal grooming habits. " + '\n';
        Pathfinder_PersonalDevelopment[5] = "Explore at least two issues of public health. Subjects may include: AIDS, contagious diseases, blood" + "supply, or Medicare. " + '\n';
        Pathfinder_PersonalDevelopment[6] = "Explore at least two issues of public safety and security. Subjects may include: Neighbourhood" + "Watch, Block Parents, swarming, public facility safety, or safety inspectors." + '\n';
        Pathfinder_PersonalDevelopment[7] = "Research and report on the effects of alcohol, tobacco and drugs." + '\n';
        Pathfinder_PersonalDevelopment[8] = "Review your goals made for the Voyageur level and:" + '\n' + "a) evaluate your progress towards goals set in the Voyageur level; and" + '\n' + "b) set new goals based on your progress in the Voyageur level." + '\n';
        // This uses the same \\' escape so the apostrophe survives the single-quoted INSERT. All
        // of the text after OR, including the line beginning "10)", belongs to this one entry and
        // is stored as requirement 9.
        Pathfinder_PersonalDevelopment[9] = "Demonstrate knowledge of emergency treatment and first aid by qualifying at the St. John\\'s" + "\"Emergency First Aid\" level or the Red Cross \"Emergency level\", " + '\n' + " OR" + '\n' + "10) By demonstration, discussion or participation, show good knowledge of the following:" + '\n' +
                "a) How to treat shock and choking;" + '\n' +
                "b) Demonstrate not less than five (5) bandaging techniques using triangular bandages. (Scouts must" +
                "demonstrate at least one method of stabilizing fractures.)" + '\n' +
                "c) The meaning of first aid, and the management of a case;" + '\n' +
                "d) The types of wounds, comma and dangers of infections;" + '\n' +
                "e) The general rules for treating fractures and poisons, as well as bleeding wounds;" + '\n' +
                "f) How to control bleeding;" + '\n' +
                "g) How to make a stretcher and splints from items found at the site of an accident;" + '\n' +
                "h) How to treat an arm for a cut, burn and scald; and" + '\n' +
                "i) CPR " + '\n';
        // Its insert loop below covers indexes 1 to 4.
        String[] YearRoundCamper = new String[5];
        // Index 0 of this array stays null and is skipped, because its loop runs from 1 to 4.
        YearRoundCamper[1] = "You must spend at least two nights in each of the three camping periods in tents or other temporary shelter." + '\n';
        YearRoundCamper[2] = "As a patrol, for each camp you must:" + '\n' +
                "a) Obtain written parental permission to camp;" + '\n' +
                "b) Select the campsite and obtain permission to use it;" + '\n' +
                "c) Arrange transportation. If you use a vehicle, you must travel the last kilometer on foot and carry in all your gear with your patrol members;" + '\n' +
                "d) Develop a menu and buy the food you need;" + '\n' +
                "e) Prepare the patrol camping equipment suitable for the season; and" + '\n' +
                "f) Plan the program activities for the camp." + '\n';
        // The "#2" refers to the text of entry 2 above. It is plain text stored with the
        // requirement and is not resolved into a link between rows.
        YearRoundCamper[3] = "Get the approval of your Troop Scouter or Patrol Counsellor for all of your actions related to the items in #2." + '\n';
        YearRoundCamper[4] = "Evaluate each camp with a Scouter within two weeks of the camp. Discuss your preparations, camp outcomes and Leave No Trace actions." + " " + '\n';
        // Its insert loop below covers indexes 1 to 3. These rows get an empty attachment string rather
        // than a path.
        String[] ChallengeAwards = new String[4];
        // Each of these three entries contains both a "\n" inside the string and a trailing '\n',
        // so every stored value spans two lines and ends with a newline.
        ChallengeAwards[1] = "Any six (6) Challenge Badges from at least two (2) categories earn you the brown lanyard. \n" + "Wear only the highest Challenge Award you have achieved. " + '\n';
        ChallengeAwards[2] = "A total of 10 Challenge Badges from at least four (4) categories qualifies you for the green lanyard. \n" + "Wear only the highest Challenge Award you have achieved. " + '\n';
        ChallengeAwards[3] = "You need 14 Challenge Badges from at least Six (6) categories to earn the White lanyard. \n" + "Wear only the highest Challenge Award you have achieved. " + '\n';
        // These rows are inserted under the Award name 'World Scout Environmental Award', not
        // under the array name. Its insert loop below covers indexes 1 to 3.
        String[] ClimateChange = new String[4];
        ClimateChange[1] = "Complete at least two Challenge Badges in the environmental category; " + '\n';
        // The semicolon inside the text does not split the statement, because it is sent inside a
        // single-quoted value in one executeUpdate call.
        ClimateChange[2] = "Choose a conservation issue of importance to Canada and the world, and complete a project that includes some recognizable work in your community. Make a presentation, display or report describing your project, and the global importance of the issue in relation to Climate Change. You may complete the project as an individual or in a group. Examples might include global warming, acid rain, endangered species, etc.; " + '\n';
        ClimateChange[3] = "Take a leading role in planning and conducting an environmental activity of your choice which focuses on the concept, " + "\ufffd\ufffd" + "think Globally, Act Locally." + "\ufffd\ufffd" + "";

//        start SQL
        stmt.executeUpdate(createDatabase);
        stmt.executeUpdate(useDatabase);
        stmt.executeUpdate(createTable);

        // Worked example: for k = 3 the statement carries VALUES( 3, 'Voyageur_Citizenship',
        // '<entry 3 text>', the Voyageur citizenship PDF path), so the row's requirement number
        // equals the array index.
        for (int k = 1; k <= 8; k++) {
            // The column list and VALUES are joined with no space, which gives ")VALUES(", and
            // MySQL accepts that. The attachment column receives the relative path text, which is
            // the same for every requirement of this award.
            String insert = "INSERT INTO voyageur_pathfinder_award (requirement, Award, req_info, attachment)" + "VALUES( " + k + ", 'Voyageur_Citizenship', '" + Voyageur_Citizenship[k] + "','Links/Voyager/VoyageurCitizenship.pdf');";
            // Here the statement runs before it is printed, so a failing INSERT throws without
            // being echoed. Because of auto-commit, the rows inserted before the failure remain.
            stmt.executeUpdate(insert);
            System.out.println(insert);
        }

        for (int k = 1; k <= 7; k++) {
            // The leading space before the path string is outside the quotes, so it does not
            // change the stored attachment value.
            String insert = "INSERT INTO voyageur_pathfinder_award (requirement, Award, req_info, attachment)" + "VALUES( " + k + ", 'Voyageur_Leadership', '" + Voyageur_Leadership[k] + "', 'Links/Voyager/VoyageurLeadership.pdf');";
            stmt.executeUpdate(insert);
            System.out.println(insert);
        }

        for (int k = 1; k <= 17; k++) {
            // All 17 rows of this award share one attachment path. Only req_info and requirement
            // differ between them.
            String insert = "INSERT INTO voyageur_pathfinder_award (requirement, Award, req_info, attachment)" + "VALUES( " + k + ", 'Voyageur_OutdoorSkills', '" + Voyageur_OutdoorSkills[k] + "','Links/Voyager/VoyageurOutdoorSkills.pdf');";
            stmt.executeUpdate(insert);
            System.out.println(insert);
        }


        for (int k = 1; k <= 15; k++) {
            // Requirement 5 of this loop is the row that the final UPDATE gives its link to.
            String insert = "INSERT INTO voyageur_pathfinder_award (requirement, Award, req_info, attachment)" + "VALUES( " + k + ", 'Voyageur_PersonalDevelopment', '" + Voyageur_PersonalDevelopment[k] + "','Links/Voyager/VoyageurPersonalDevelopment.pdf');";
            stmt.executeUpdate(insert);
            System.out.println(insert);
        }


        for (int k = 1; k <= 8; k++) {
            // Entry 8 has no trailing newline, so its stored req_info ends directly after the
            // closing parenthesis.
            String insert = "INSERT INTO voyageur_pathfinder_award (requirement, Award, req_info, attachment)" + "VALUES( " + k + ", 'Pathfinder_Citizenship', '" + Pathfinder_Citizenship[k] + "','Links/Pathfinder/PathfinderCitizenship.pdf');";
            stmt.executeUpdate(insert);
            System.out.println(insert);

        }


        for (int k = 1; k <= 5; k++) {
            // With five iterations this award contributes requirements 1 to 5 only.
            String insert = "INSERT INTO voyageur_pathfinder_award (requirement, Award, req_info, attachment)" + "VALUES( " + k + ", 'Pathfinder_Leadership', '" + Pathfinder_Leadership[k] + "', 'Links/Pathfinder/PathfinderLeadership.pdf');";
            stmt.executeUpdate(insert);
            System.out.println(insert);
        }


        for (int k = 1; k <= 14; k++) {
            // Entries 6, 7 and 12 are stored without a trailing newline, because their array
            // values lack one.
            String insert = "INSERT INTO voyageur_pathfinder_award (requirement, Award, req_info, attachment)" + "VALUES( " + k + ", 'Pathfinder_OutdoorSkills', '" + Pathfinder_OutdoorSkills[k] + "','Links/Pathfinder/PathfinderOutdoorSkills.pdf');";
            stmt.executeUpdate(insert);
            System.out.println(insert);
        }


        for (int k = 1; k <= 9; k++) {
            String insert = "INSERT INTO voyageur_pathfinder_award (requirement, Award, req_info, attachment)" + "VALUES( " + k + ", 'Pathfinder_PersonalDevelopment', '" + Pathfinder_PersonalDevelopment[k] + "','Links/Pathfinder/PathfinderPersonalDevelopment.pdf');";
            // From this loop on, each statement is printed before it runs, so when an INSERT
            // fails, the failing SQL is the last line echoed before the exception.
            System.out.println(insert);
            // This executes the \\' escapes in entries 2 and 9, which turn into stored
            // apostrophes.
            stmt.executeUpdate(insert);
        }


        for (int k = 1; k <= 4; k++) {
            // The attachment path for this award points under Links/Award rather than the Voyager
            // or Pathfinder folders.
            String insert = "INSERT INTO voyageur_pathfinder_award (requirement, Award, req_info, attachment)" + "VALUES( " + k + ", 'YearRoundCamper', '" + YearRoundCamper[k] + "','Links/Award/YearRoundCamper.pdf');";
            System.out.println(insert);
            stmt.executeUpdate(insert);
        }

        for (int k = 1; k <= 3; k++) {
            // These rows get a zero-length attachment value rather than NULL, because the literal
            // '' is inserted explicitly.
            String insert = "INSERT INTO voyageur_pathfinder_award (requirement, Award, req_info, attachment)" + "VALUES( " + k + ", 'ChallengeAwards', '" + ChallengeAwards[k] + "','');";
            System.out.println(insert);
            stmt.executeUpdate(insert);
        }

        for (int k = 1; k <= 3; k++) {
            // The Award value is the literal text 'World Scout Environmental Award', so any lookup
            // by Award must use this text, not the ClimateChange array name.
            String insert = "INSERT INTO voyageur_pathfinder_award (requirement, Award, req_info, attachment)" + "VALUES( " + k + ", 'World Scout Environmental Award', '" + ClimateChange[k] + "','');";
            System.out.println(insert);
            stmt.executeUpdate(insert);
        }


        // Worked example: eight rows have requirement 5 (every award whose loop reaches 5), and
        // the Award condition narrows that to the one Voyageur_PersonalDevelopment row. The link
        // title is 46 characters and the path 28, within the VARCHAR(100) and VARCHAR(40) limits
        // of ex_link and linkURL.
        String linkUpdate_Voyageur_PersonalDevelopment_5 = "UPDATE voyageur_pathfinder_award SET ex_link= 'How to Protect Your Children from Child Abuse' , linkURL='Links/protect-your-child.pdf' WHERE requirement = 5 AND Award = 'Voyageur_PersonalDevelopment';";
        System.out.println(linkUpdate_Voyageur_PersonalDevelopment_5);
        // This must run after the Voyageur_PersonalDevelopment inserts, or it matches no row and
        // changes nothing without raising an error.
        stmt.executeUpdate(linkUpdate_Voyageur_PersonalDevelopment_5);

        // The statement is closed before its connection, the reverse of the order in which they
        // were opened.
        stmt.close();

        // This prints the Connection object's toString, not any query result.
        System.out.println(conn);

        // After this call the conn and stmt fields keep references to closed objects, so the
        // instance cannot run further SQL.
        conn.close();


    }//end constructor

    /**
     * Both checked exceptions from the constructor propagate out of main, so a missing driver or a
     * failed statement ends the program with a stack trace.
     */
    public static void main(String[] args) throws SQLException, ClassNotFoundException {
        // This creates and fills a database named username. A second run fails at CREATE DATABASE,
        // because the database already exists by then.
        new mainLoop("username");

    }//end main

}
