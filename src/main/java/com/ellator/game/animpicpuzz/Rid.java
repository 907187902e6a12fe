/*
 * Holds the numeric ids by which the rest of the game names its resources: script and pack files,
 * images, sounds, text files and animations, all as int constants in one final class with no
 * methods and no state. The prefix of each name marks its kind (f_, i_, snd_, voc_, bgm_, file_,
 * a_), and values repeat across kinds, so 0 is at once f_global_scr, i_pz_ui_icon_dia and
 * snd_big_sting; an id means something only next to its kind. Every field is a static final int
 * set from a literal, so Java copies the values into the classes that use them, and changing one
 * means recompiling those classes too.
 */
package com.ellator.game.animpicpuzz;

/**
 * 
 * 리소스 관리 클래스
 * 사운드, 이미지, png 리스트가 작성됨.
 *
 */
public final class Rid {
	/// Resource Resources
	public static final int f_global_scr = 0;
	/**
	 * The three f_ ids count up from 0 with no gap. A fourth would take 3, the same value that
	 * i_pz_icon_star and snd_btn_out already hold; that causes no clash, because an id only has to
	 * be unique within its own kind.
	 */
	public static final int f_anipack =1;
	/**
	 * f_objscript = 2 is the highest f_ id, so the three f_ ids fit indexes 0 to 2 of a
	 * three-element array.
	 */
	public static final int f_objscript = 2;

	//Resource Image List
	public static final int i_pz_ui_icon_dia = 0, i_icon_dia_mid=1, i_icon_dia_sm=2, i_pz_icon_star = 3;
	/**
	 * Image ids 0 to 41 form one unbroken run, so the next free id in this group is 42.
	 */
	public static final int i_result_clearbonus = 4, i_card_mark = 5, i_lock_icon_sm=6, i_block_rect_frame=7;
	/**
	 * i_txt_btn_comm_en is i_txt_btn_comm plus one. The same pairing holds for i_txt_nomatch (218)
	 * with i_txt_nomatch_en (219) and for a_title (10000) with a_title_en (10001), so a new _en
	 * variant placed at its base id plus one keeps that pattern.
	 */
	public static final int i_turorial_arrow_north = 8, i_txt_btn_comm = 9, i_txt_btn_comm_en = 10, i_ui_topboard = 11;
	/**
	 * Ids 12 to 14 carry on from 11 with no value skipped. Each line of this group holds three or
	 * four consecutive ids, and each line's first id is the previous line's last id plus one.
	 */
	public static final int i_title_bandbar = 12, i_wood_common_listbar = 13, i_popup_messagebox_obj = 14;
	/**
	 * The fields are compile-time constants, so they can serve as case labels in a switch over an
	 * image id. A duplicate value among the labels of one switch will not compile, which is one
	 * place where two i_ names sharing a value would surface.
	 */
	public static final int i_entergame_popup = 15, i_entergame_popup_obj=16, i_mgame_select_rect=17;
	/**
	 * i_preitem_icon_1 = 20 is followed directly by i_item_check_circle = 21. Any further preitem
	 * icons therefore cannot take 21 upward without moving the ids that already sit there.
	 */
	public static final int i_num_btn_stage = 18, i_prepare_popup = 19, i_preitem_icon_1=20;
	/**
	 * i_game_mission_num (23) and i_item_check_num (22) lie in this run, apart from the i_number_
	 * images at 1400 to 1416. A range test over 1400 to 1416 therefore does not match them.
	 */
	public static final int i_item_check_circle = 21, i_item_check_num = 22, i_game_mission_num = 23;
	/**
	 * i_result_star (26) and i_result_star_frame (27) are adjacent, but i_result_clearbonus is 4
	 * and i_result_popup is 39. Result images do not form one block, so they cannot be picked out
	 * by a single range.
	 */
	public static final int i_prepare_inner = 24, i_result_gage = 25, i_result_star = 26;
	/**
	 * Popup images are spread across the run: i_popup_messagebox_obj 14, i_prepare_popup 19,
	 * i_popup_gamemenu 28, i_popup_mainmenu 31, i_popup_rewardpng 36 and i_reward_popup 38. The
	 * name, not the value, is what groups them.
	 */
	public static final int i_result_star_frame = 27, i_popup_gamemenu = 28, i_gamemenu_bar = 29;
	
	/**
	 * The blank line above does not start a new group. Ids 30 to 32 follow 29 directly, and
	 * i_wood_common_popup (32) and i_wood_common_listbar (13) share a name stem while sitting 19
	 * ids apart.
	 */
	public static final int i_game_after_item_popup = 30, i_popup_mainmenu = 31, i_wood_common_popup = 32;
	/**
	 * As with i_result_star and its frame at 26 and 27, i_works_gage and i_works_gage_frame take
	 * consecutive ids, with the frame one higher.
	 */
	public static final int i_works_gage = 33, i_works_gage_frame =34, i_mgame_bonus_mark = 35;
	/**
	 * i_popup_rewardpng (36) and i_reward_popup (38) are two distinct ids with
	 * i_result_dungeon_hskill (37) between them, so asking for one never yields the other.
	 */
	public static final int i_popup_rewardpng = 36, i_result_dungeon_hskill = 37, i_reward_popup = 38;
	/**
	 * i_explain_window = 41 (the help window; i_explain_page = 40 holds its pages, one frame a page)
	 * closes the first run; the next image group starts at 200, and ids 42 to 199 are not used by
	 * any image.
	 */
	public static final int i_result_popup = 39, i_explain_page = 40, i_explain_window = 41;
	
	/**
	 * The second image group starts at 200 and runs without a gap up to i_coin_scene = 222, 23 ids
	 * in all, so the next free id here is 223. No image uses a value from 223 to 399.
	 */
	public static final int i_board_cheker = 200, i_board_ui_top = 201, i_board_scene_obj = 202;
	/**
	 * i_txt_ready, i_txt_success and i_txt_fail take 204 to 206 in a row. Because 204 already
	 * follows i_playtxt_combo_1 = 203, further combo images cannot be reached by adding one to it.
	 */
	public static final int i_playtxt_combo_1 = 203, i_txt_ready = 204, i_txt_success = 205, i_txt_fail =206;
	/**
	 * The i_playeff_ ids are 207 to 209 plus 216, so they are not one block. A range test over 207
	 * to 209 would miss i_playeff_bubble.
	 */
	public static final int i_playeff_blue_up = 207, i_playeff_blackhole = 208, i_playeff_lighting= 209;
	/**
	 * i_game_item_1 = 210 is followed by i_block_select at 211, so, as with the combo image,
	 * numbered siblings would need ids outside this run, the nearest free one being 223.
	 */
	public static final int i_game_item_1 = 210, i_block_select = 211, i_block_bomb_dir = 212;
	/**
	 * i_pz_special_frame and i_pz_special_horz hold 213 and 214. Since 215 belongs to
	 * i_gameitem_popup, a third i_pz_special_ id cannot sit next to them unless that popup id
	 * moves.
	 */
	public static final int i_pz_special_frame = 213, i_pz_special_horz = 214, i_gameitem_popup = 215;
	/**
	 * This line declares five ids, 216 to 220. The pair 218 and 219 follows the base-plus-one _en
	 * pattern, and i_play_house_sign = 220 leaves 221 and 222 for the next line.
	 */
	public static final int i_playeff_bubble = 216, i_game_missionclear = 217, i_txt_nomatch = 218, i_txt_nomatch_en = 219, i_play_house_sign = 220;
	/**
	 * i_coin_scene = 222 ends the 200 group. In numeric order, the next image id after it is 400,
	 * on the calendar line below.
	 */
	public static final int i_board_turn_gage = 221, i_coin_scene = 222;

	
	/**
	 * The third group starts at 400 and, with i_album_middle_num = 415 at the head of the long
	 * declaration that follows, covers 400 to 415 with no gap, so 416 is its next free value. The
	 * value 400 is also voc_readgy and file_src_word in their own kinds.
	 */
	public static final int i_calendar_month01 = 400, i_calendar_month_1 = 401, i_calendar_day_circle = 402;
	/**
	 * i_number_day_small_white (404) belongs to this calendar run, away from the i_number_ images
	 * at 1400 to 1416, so a range test for i_number_ ids misses it.
	 */
	public static final int i_day_unit_small = 403, i_number_day_small_white = 404, i_gallery_back = 405; 
	/**
	 * i_gallery_back (405) and i_gallery_btn_back (406) are adjacent, while i_icon_gallery is
	 * 1200, far outside this run.
	 */
	public static final int i_gallery_btn_back = 406, i_menu_flim_back = 407, i_icon_new = 408;
	/**
	 * i_title_banner (411) and i_title_banner_coming (412) take consecutive ids, base first and
	 * then variant; i_title_back at 5200 belongs to a separate run.
	 */
	public static final int i_gallery_stage_normal = 409, i_gallery_icon_v =410, i_title_banner =411;
	/**
	 * i_album_month_name_mid (414) and i_album_middle_num (415) close this run. The value 415 is
	 * declared on the next line, which also opens a single declaration that lasts up to
	 * Resource_End.
	 */
	public static final int i_title_banner_coming = 412, i_gallery_separator = 413, i_album_month_name_mid = 414;
	/**
	 * One statement from here declares every remaining constant up to Resource_End = -1, mixing
	 * images, sounds, files and animations. Its order does not follow the values: the 1400s come
	 * before the 1200s, 1002 comes before 1000, and 1602 appears far from 1601 and 1603, so check
	 * the whole statement before taking a new id. The snd_, voc_animal_ and bgm_ ids fill 0 to 55
	 * with no gap. The animal order pig, cat, monkey, koala, rabbit, dog, hamster gives the same
	 * offset in i_am_ (600), a_am_ (10800), a_am_big_ (10807) and voc_animal_ (43).
	 */
	public static final int i_album_middle_num = 415, 
	
	i_number_yellow_small = 1400, i_number_chip_middle = 1401, i_number_combo = 1402, i_number_combo_2 = 1403,
	i_number_play_turn = 1404, i_number_money = 1405, i_number_game_score = 1406, i_number_scope = 1407,
	i_number_chip_small = 1408,	i_number_yellow_aura = 1409, i_number_money_black = 1410, 
	i_number_gamescore = 1411, i_number_sale = 1412,i_number_mon_cnt = 1413,i_number_itempack = 1414,
	i_number_level = 1415, i_number_result_score = 1416,  i_icon_gallery = 1200, i_cursor_finger = 1202,
	i_icon_complete = 1201, i_star_icon_yellow = 1203, i_rank_icon_1 = 1204, i_icon_question_balloon = 1205,
	i_icon_sale = 1206, i_item_popup = 1207, i_item_gold = 1208, i_item_obj = 1209, i_txt_skip =1210,	
	i_ttxt_rank = 1211, i_ttxt_gift = 1212, i_speech_balloon = 1615,	i_common_interface = 1603, i_round_line_rect = 1620, 
	i_btn_comm =1002,
	i_btn_shop_plus =1001, 	
	i_btn_return =1000,
	i_btn_flower =1003, 	
	i_btn_small_x =1004, 	
	i_btn_back =1005, 	
	i_btn_skip =1006,	
	i_btn_x_light =1007,	i_btn_reward =1008,	i_title_back = 5200, i_pressanikey = 5201, i_logo = 5202, i_title_char = 5203, i_logo_company = 5204, i_use_degree_icon = 5205, i_slidebar_virt = 5206,
	
	i_shell_rect = 1601, i_key_rock = 1604, i_mode_bottom = 1605, i_popup_warn = 1606,
	i_speech_next_mark = 1607, i_light_line_horz=1608, i_ui_pannel_upper = 1609, i_order_dot = 1610, 
	i_display_line_notice = 1611, i_mark_ball_sm = 1612, i_arrow_left_light_sm = 1613, i_clear_stage_baloon = 1614,
	i_finger_icon = 1616, i_speaker_eff_circle = 1617, i_board_mainmenu = 1618, i_baloon_green = 1619, 
	i_slot_body = 1621, i_slot_leber = 1622, i_slot_leber_arrow = 1623, 
	i_slot_light_spot = 1624, i_slot_spin_round = 1625, i_slot_btn_getspins = 1626, i_slot_icon_box = 1627, i_slot_gain_frame = 1628,
	i_eff_light_paticle_largy = 1800, i_eff_light_paticle_middle = 1801, i_eff_spatter_star = 1802, i_eff_spot_light_red = 1803,
	i_eff_dirty_1 = 1804, i_eff_hax_frame_red = 1805, i_eff_lightning_1 = 1806, i_map_treasurebox2_lock = 1811,
	i_eff_backlight =1808, i_eff_shock_1 = 1807, i_eff_lightbeam = 1810, i_eff_tear = 1809, i_eff_gather_light = 1812, 
	i_scene_lightexp = 1818,
	i_eff_good_circle = 1813, i_txt_eff_stars = 1814, i_eff_target_001_01 = 1815, i_eff_target_002_01 = 1816, img_eff_explosion_002_01 = 1817,
	i_blk_eff_stone = 615, i_blk_eff_trap = 614, i_blk_eff_box = 616, i_blk_eff_cray =619,
	file_tut_base = 2000, file_tut_cray = 2001,	file_tut_box =2002, file_tut_trap =2003, file_tut_stone =2004,
	
	i_mon_crist_obj_2 = 4958, i_mon_crist_obj_3 = 4959, i_mon_crist_obj_4 = 4960,
	
	i_animal_largy_pig = 4947, i_animal_largy_hamster = 4946,
	i_animal_largy_koala = 4948, i_animal_largy_cat = 4944, i_animal_largy_dog = 4943, i_animal_largy_monky = 4942,
	i_animal_largy_rabbit = 4945, i_animal_sleep_z = 4949, i_mon_pumpkin = 4950, 
	i_mon_icon_pumpkin = 4951, i_mon_egg = 4952, i_mon_honeycomb = 4953, i_mon_crist_bell = 4955, i_attack_mon = 4954, i_mon_crist_deco = 4956, i_mon_crist_obj = 4957,
	i_arrow_horz_yellow = 1602,
	i_f_00_02_001 =5002, i_f_00_20_002 = 5003,i_f_00_13_005 = 5004, i_f_00_06_003 = 5005, i_f_00_03_008 = 5006,
	i_f_00_04_015 = 5007, i_f_00_08_006 = 5008, i_f_00_04_011 =5009, i_f_00_17_014 = 5010, i_f_00_19_016 =5011,
	i_f_00_04_032 =5012,i_f_00_19_044 =5013, i_f_01_00_001 =5014,
	i_f_01_02_047 = 5018,	i_f_01_02_007 =5019, i_f_01_08_003 =5017, i_f_01_03_001 = 5015, i_f_01_00_032 =5020,
	i_f_01_14_004 = 5021, i_f_01_00_065 = 5016, i_f_01_03_014 = 5022, i_f_01_02_049 = 5023, i_f_01_01_087 = 5025,
	i_f_01_02_061 = 5024,
	i_face_00_00 = 5000, i_face_01_00 = 5001,

	i_am_pig_normal = 600, i_am_cat_normal = 601, i_am_monkey_normal = 602, i_am_koala_normal = 603,
	i_am_rabbit_normal = 604, i_am_dog_normal = 605, i_am_hamster_normal = 606, i_am_icon_pig = 607,
	i_blk_stone = 608, i_blk_flower = 609, i_blk_jewel = 610, i_blk_trap = 611, i_blk_box = 612, i_blk_clay = 613,
	i_board_stick_part = 617, i_board_stick_corner = 618,
	i_scene_box = 800, i_scene_trap = 801, i_scene_stone = 802,

	i_dog_base = 4800, i_dog_sleep = 4801, i_dog_surprise = 4802, i_dog_happy = 4803, i_dog_angry = 4804,
	i_dog_body = 4805, i_dog_tail = 4806, i_dog_body_base = 4807, i_dog_hand_left = 4808, i_dog_hand_right = 4809,
	i_cat_base = 4810, i_cat_sleep = 4811, i_cat_surprise = 4812, i_cat_happy = 4813, i_cat_angry = 4814,
	i_cat_body = 4815, i_cat_tail = 4816, i_cat_body_base = 4817, i_cat_hand_left = 4818, i_cat_hand_right = 4819,
	i_monky_base = 4820, i_monky_sleep = 4821, i_monky_surprise = 4822, i_monky_happy = 4823, i_monky_angry = 4824,
	i_monky_body = 4825, i_monky_tail = 4826, i_monky_body_base = 4827, i_monky_hand_left = 4828, i_monky_hand_right = 4829,
	i_pig_base = 4830, i_pig_sleep = 4831, i_pig_surprise = 4832, i_pig_happy = 4833, i_pig_angry = 4834,
	i_pig_body = 4835, i_pig_tail = 4836, i_pig_body_base = 4837, i_pig_hand_left = 4838, i_pig_hand_right = 4839,
	i_rabbit_base = 4840, i_rabbit_sleep = 4841, i_rabbit_surprise = 4842, i_rabbit_happy = 4843, i_rabbit_angry = 4844,
	i_rabbit_body = 4845, i_rabbit_tail = 4846, i_rabbit_body_base = 4847, i_rabbit_hand_left = 4848, i_rabbit_hand_right = 4849,
	i_hamster_base = 4850, i_hamster_sleep = 4851, i_hamster_surprise = 4852, i_hamster_happy = 4853, i_hamster_angry = 4854,
	i_hamster_body = 4855, i_hamster_tail = 4856, i_hamster_body_base = 4857, i_hamster_hand_left = 4858, i_hamster_hand_right = 4859,
	i_hamster_body2 = 4860,
	i_coala_base = 4861, i_coala_sleep = 4862, i_coala_surprise = 4863, i_coala_happy = 4864, i_coala_angry = 4865,
	i_coala_body = 4866, i_coala_tail = 4867, i_coala_body_2 = 4868, i_coala_hand_left = 4869, i_coala_hand_right = 4870,
	i_dog_big_base = 4871, i_dog_big_sleep = 4872, i_dog_big_surprise = 4873, i_dog_big_happy = 4874, i_dog_big_angry = 4875,
	i_dog_big_body = 4876, i_dog_big_tail = 4877, i_dog_big_body_base = 4878, i_dog_big_hand_left = 4879, i_dog_big_hand_right = 4880,
	i_cat_big_base = 4881, i_cat_big_sleep = 4882, i_cat_big_surprise = 4883, i_cat_big_happy = 4884, i_cat_big_angry = 4885,
	i_cat_big_body = 4886, i_cat_big_tail = 4887, i_cat_big_body_base = 4888, i_cat_big_hand_left = 4889, i_cat_big_hand_right = 4890,
	i_monky_big_base = 4891, i_monky_big_sleep = 4892, i_monky_big_surprise = 4893, i_monky_big_happy = 4894, i_monky_big_angry = 4895,
	i_monky_big_body = 4896, i_monky_big_tail = 4897, i_monky_big_body_base = 4898, i_monky_big_hand_left = 4899, i_monky_big_hand_right = 4900,
	i_pig_big_base = 4901, i_pig_big_sleep = 4902, i_pig_big_surprise = 4903, i_pig_big_happy = 4904, i_pig_big_angry = 4905,
	i_pig_big_body = 4906, i_pig_big_tail = 4907, i_pig_big_body_base = 4908, i_pig_big_hand_left = 4909, i_pig_big_hand_right = 4910,
	i_rabbit_big_base = 4911, i_rabbit_big_sleep = 4912, i_rabbit_big_surprise = 4913, i_rabbit_big_happy = 4914, i_rabbit_big_angry = 4915,
	i_rabbit_big_body = 4916, i_rabbit_big_tail = 4917, i_rabbit_big_body_base = 4918, i_rabbit_big_hand_left = 4919, i_rabbit_big_hand_right = 4920,
	i_hamster_big_base = 4921, i_hamster_big_sleep = 4922, i_hamster_big_surprise = 4923, i_hamster_big_happy = 4924, i_hamster_big_angry = 4925,
	i_hamster_big_body = 4926, i_hamster_big_tail = 4927, i_hamster_big_body_base = 4928, i_hamster_big_hand_left = 4929, i_hamster_big_hand_right = 4930,
	i_hamster_big_body2 = 4931,
	i_coala_big_base = 4932, i_coala_big_sleep = 4933, i_coala_big_surprise = 4934, i_coala_big_happy = 4935, i_coala_big_angry = 4936,
	i_coala_big_body = 4937, i_coala_big_tail = 4938, i_coala_big_body_2 = 4939, i_coala_big_hand_left = 4940, i_coala_big_hand_right = 4941,

	i_c_00_00_001 = 2037, i_c_00_00_002 = 2174, i_c_00_00_003 = 2078, i_c_00_00_004 = 2077, i_c_00_00_005 = 2116,
	i_c_00_00_006 = 2036, i_c_00_00_007 = 2207, i_c_00_00_008 = 2145,
	i_c_00_01_001 = 2039, i_c_00_01_002 = 2079, i_c_00_01_003 = 2080, i_c_00_01_004 = 2146, i_c_00_01_005 = 2038,
	i_c_00_01_006 = 2117, i_c_00_01_007 = 2175, i_c_00_01_008 = 2208,
	i_c_00_02_001 = 2000, i_c_00_02_002 = 2041, i_c_00_02_003 = 2040, i_c_00_02_004 = 2081, i_c_00_02_005 = 2082,
	i_c_00_02_006 = 2001, i_c_00_02_007 = 2119, i_c_00_02_008 = 2147, i_c_00_02_009 = 2148, i_c_00_02_010 = 2118,
	i_c_00_02_011 = 2192, i_c_00_02_012 = 2209, i_c_00_02_013 = 2176, i_c_00_02_014 = 2231, i_c_00_02_015 = 2295,
	i_c_00_02_016 = 2276, i_c_00_02_017 = 2247, i_c_00_02_018 = 2266,
	i_c_00_03_001 = 2042, i_c_00_03_002 = 2002, i_c_00_03_003 = 2043, i_c_00_03_004 = 2003, i_c_00_03_005 = 2149,
	i_c_00_03_006 = 2083, i_c_00_03_007 = 2084, i_c_00_03_008 = 2120, i_c_00_03_009 = 2210,
	i_c_00_04_001 = 2005, i_c_00_04_002 = 2121, i_c_00_04_003 = 2004, i_c_00_04_004 = 2045, i_c_00_04_005 = 2178,
	i_c_00_04_006 = 2177, i_c_00_04_007 = 2086, i_c_00_04_008 = 2044, i_c_00_04_009 = 2193, i_c_00_04_010 = 2085,
	i_c_00_04_011 = 2212, i_c_00_04_012 = 2122, i_c_00_04_013 = 2194, i_c_00_04_014 = 2211, i_c_00_04_015 = 2151,
	i_c_00_04_016 = 2150, i_c_00_04_017 = 2232, i_c_00_04_018 = 2233, i_c_00_04_019 = 2248, i_c_00_04_020 = 2301,
	i_c_00_04_021 = 2249, i_c_00_04_022 = 2267, i_c_00_04_023 = 2310, i_c_00_04_024 = 2343, i_c_00_04_025 = 2329,
	i_c_00_04_026 = 2288, i_c_00_04_027 = 2338, i_c_00_04_028 = 2278, i_c_00_04_029 = 2322, i_c_00_04_030 = 2268,
	i_c_00_04_031 = 2340, i_c_00_04_032 = 2304, i_c_00_04_033 = 2336, i_c_00_04_034 = 2342, i_c_00_04_035 = 2345,
	i_c_00_04_036 = 2287, i_c_00_04_037 = 2296, i_c_00_04_038 = 2277, i_c_00_04_039 = 2316, i_c_00_04_040 = 2333,
	i_c_00_05_001 = 2234, i_c_00_05_002 = 2007, i_c_00_05_003 = 2006, i_c_00_05_004 = 2346, i_c_00_05_005 = 2047,
	i_c_00_05_006 = 2087, i_c_00_05_007 = 2046, i_c_00_05_008 = 2088, i_c_00_05_009 = 2123, i_c_00_05_010 = 2250,
	i_c_00_05_011 = 2124, i_c_00_05_012 = 2152, i_c_00_05_013 = 2153, i_c_00_05_014 = 2213, i_c_00_05_015 = 2179,
	i_c_00_05_016 = 2195,
	i_c_00_06_001 = 2008, i_c_00_06_002 = 2009, i_c_00_06_003 = 2090, i_c_00_06_004 = 2048, i_c_00_06_005 = 2297,
	i_c_00_06_006 = 2049, i_c_00_06_007 = 2328, i_c_00_06_008 = 2347, i_c_00_06_009 = 2089, i_c_00_06_010 = 2351,
	i_c_00_06_011 = 2180, i_c_00_06_012 = 2279, i_c_00_06_013 = 2352, i_c_00_06_014 = 2269, i_c_00_06_015 = 2125,
	i_c_00_06_016 = 2154, i_c_00_06_017 = 2235, i_c_00_06_018 = 2354, i_c_00_06_019 = 2251, i_c_00_06_020 = 2355,
	i_c_00_06_021 = 2356, i_c_00_06_022 = 2126, i_c_00_06_023 = 2155, i_c_00_06_024 = 2357, i_c_00_06_025 = 2196,
	i_c_00_06_026 = 2214, i_c_00_06_027 = 2358, i_c_00_06_028 = 2289, i_c_00_06_029 = 2359, i_c_00_06_030 = 2360,
	i_c_00_07_001 = 2252, i_c_00_07_002 = 2050, i_c_00_07_003 = 2091, i_c_00_07_004 = 2236,
	i_c_00_08_001 = 2010, i_c_00_08_002 = 2092, i_c_00_08_003 = 2237, i_c_00_08_004 = 2011, i_c_00_08_005 = 2156,
	i_c_00_08_006 = 2181, i_c_00_08_007 = 2051, i_c_00_08_008 = 2093, i_c_00_08_009 = 2052, i_c_00_08_010 = 2127,
	i_c_00_08_011 = 2197, i_c_00_08_012 = 2253, i_c_00_08_013 = 2215,
	i_c_00_09_001 = 2348, i_c_00_09_002 = 2290, i_c_00_09_003 = 2094, i_c_00_09_004 = 2157, i_c_00_09_005 = 2216,
	i_c_00_10_001 = 2158, i_c_00_10_002 = 2182, i_c_00_10_003 = 2280, i_c_00_10_004 = 2053, i_c_00_10_005 = 2012,
	i_c_00_10_006 = 2013, i_c_00_10_007 = 2095, i_c_00_10_008 = 2198, i_c_00_10_009 = 2217, i_c_00_10_010 = 2096,
	i_c_00_10_011 = 2129, i_c_00_10_012 = 2128, i_c_00_10_013 = 2238, i_c_00_10_014 = 2254, i_c_00_10_015 = 2054,
	i_c_00_10_016 = 2270,
	i_c_00_11_001 = 2159, i_c_00_11_002 = 2014, i_c_00_11_003 = 2056, i_c_00_11_004 = 2055, i_c_00_11_005 = 2183,
	i_c_00_11_006 = 2130, i_c_00_11_007 = 2015, i_c_00_11_008 = 2097, i_c_00_11_009 = 2199, i_c_00_11_010 = 2218,
	i_c_00_11_011 = 2239, i_c_00_11_012 = 2098, i_c_00_11_013 = 2255,
	i_c_00_12_001 = 2099, i_c_00_12_002 = 2131, i_c_00_12_003 = 2016, i_c_00_12_004 = 2017, i_c_00_12_005 = 2057,
	i_c_00_12_006 = 2058, i_c_00_12_007 = 2256, i_c_00_12_008 = 2219, i_c_00_12_009 = 2160,
	i_c_00_13_001 = 2018, i_c_00_13_002 = 2019, i_c_00_13_003 = 2060, i_c_00_13_004 = 2132, i_c_00_13_005 = 2059,
	i_c_00_13_006 = 2220, i_c_00_13_007 = 2161, i_c_00_13_008 = 2184, i_c_00_13_009 = 2100,
	i_c_00_14_001 = 2240, i_c_00_14_002 = 2101, i_c_00_14_003 = 2133, i_c_00_14_004 = 2162, i_c_00_14_005 = 2020,
	i_c_00_14_006 = 2021, i_c_00_14_007 = 2061, i_c_00_14_008 = 2062, i_c_00_14_009 = 2221,
	i_c_00_15_001 = 2063, i_c_00_15_002 = 2064, i_c_00_15_003 = 2222, i_c_00_15_004 = 2102, i_c_00_15_005 = 2134,
	i_c_00_15_006 = 2163, i_c_00_15_007 = 2185, i_c_00_15_008 = 2241, i_c_00_15_009 = 2022, i_c_00_15_010 = 2023,
	i_c_00_16_001 = 2186, i_c_00_16_002 = 2135, i_c_00_16_003 = 2136, i_c_00_16_004 = 2066, i_c_00_16_005 = 2065,
	i_c_00_16_006 = 2024, i_c_00_16_007 = 2025, i_c_00_16_008 = 2200, i_c_00_16_009 = 2164, i_c_00_16_010 = 2201,
	i_c_00_16_011 = 2223, i_c_00_16_012 = 2257, i_c_00_16_013 = 2165, i_c_00_16_014 = 2103, i_c_00_16_015 = 2224,
	i_c_00_16_016 = 2349, i_c_00_16_017 = 2353, i_c_00_16_018 = 2104, i_c_00_16_019 = 2271, i_c_00_16_020 = 2361,
	i_c_00_16_021 = 2362, i_c_00_16_022 = 2242, i_c_00_16_023 = 2258, i_c_00_16_024 = 2363, i_c_00_16_025 = 2291,
	i_c_00_16_026 = 2307, i_c_00_16_027 = 2298, i_c_00_16_028 = 2332, i_c_00_16_029 = 2364, i_c_00_16_030 = 2313,
	i_c_00_16_031 = 2281,
	i_c_00_17_001 = 2105, i_c_00_17_002 = 2187, i_c_00_17_003 = 2106, i_c_00_17_004 = 2202, i_c_00_17_005 = 2138,
	i_c_00_17_006 = 2166, i_c_00_17_007 = 2067, i_c_00_17_008 = 2203, i_c_00_17_009 = 2068, i_c_00_17_010 = 2026,
	i_c_00_17_011 = 2027, i_c_00_17_012 = 2292, i_c_00_17_013 = 2319, i_c_00_17_014 = 2243, i_c_00_17_015 = 2325,
	i_c_00_17_016 = 2282, i_c_00_17_017 = 2137, i_c_00_17_018 = 2259, i_c_00_17_019 = 2225, i_c_00_17_020 = 2167,
	i_c_00_17_021 = 2272,
	i_c_00_18_001 = 2168, i_c_00_18_002 = 2107, i_c_00_18_003 = 2139, i_c_00_18_004 = 2260,
	i_c_00_19_001 = 2069, i_c_00_19_002 = 2204, i_c_00_19_003 = 2205, i_c_00_19_004 = 2317, i_c_00_19_005 = 2305,
	i_c_00_19_006 = 2070, i_c_00_19_007 = 2029, i_c_00_19_008 = 2318, i_c_00_19_009 = 2028, i_c_00_19_010 = 2108,
	i_c_00_19_011 = 2188, i_c_00_19_012 = 2308, i_c_00_19_013 = 2170, i_c_00_19_014 = 2320, i_c_00_19_015 = 2284,
	i_c_00_19_016 = 2273, i_c_00_19_017 = 2169, i_c_00_19_018 = 2283, i_c_00_19_019 = 2189, i_c_00_19_020 = 2109,
	i_c_00_19_021 = 2321, i_c_00_19_022 = 2323, i_c_00_19_023 = 2293, i_c_00_19_024 = 2324, i_c_00_19_025 = 2274,
	i_c_00_19_026 = 2294, i_c_00_19_027 = 2306, i_c_00_19_028 = 2315, i_c_00_19_029 = 2309, i_c_00_19_030 = 2326,
	i_c_00_19_031 = 2226, i_c_00_19_032 = 2141, i_c_00_19_033 = 2140, i_c_00_19_034 = 2244, i_c_00_19_035 = 2327,
	i_c_00_19_036 = 2227, i_c_00_19_037 = 2337, i_c_00_19_038 = 2303, i_c_00_19_039 = 2261, i_c_00_19_040 = 2299,
	i_c_00_19_041 = 2312, i_c_00_19_042 = 2262, i_c_00_19_043 = 2330, i_c_00_19_044 = 2334, i_c_00_19_045 = 2350,
	i_c_00_19_046 = 2335, i_c_00_19_047 = 2339, i_c_00_19_048 = 2331, i_c_00_19_049 = 2300, i_c_00_19_050 = 2245,
	i_c_00_19_051 = 2314, i_c_00_19_052 = 2311, i_c_00_19_053 = 2302, i_c_00_19_054 = 2341, i_c_00_19_055 = 2344,
	i_c_00_20_001 = 2030, i_c_00_20_002 = 2031, i_c_00_20_003 = 2071, i_c_00_20_004 = 2072, i_c_00_20_005 = 2110,
	i_c_00_20_006 = 2142, i_c_00_20_007 = 2111, i_c_00_20_008 = 2171, i_c_00_20_009 = 2190, i_c_00_20_010 = 2263,
	i_c_00_20_011 = 2228,
	i_c_00_21_001 = 2172, i_c_00_21_002 = 2112, i_c_00_21_003 = 2113, i_c_00_21_004 = 2033, i_c_00_21_005 = 2032,
	i_c_00_21_006 = 2073, i_c_00_21_007 = 2074, i_c_00_21_008 = 2264, i_c_00_21_009 = 2285, i_c_00_21_010 = 2229,
	i_c_00_22_001 = 2143, i_c_00_22_002 = 2115, i_c_00_22_003 = 2034, i_c_00_22_004 = 2076, i_c_00_22_005 = 2035,
	i_c_00_22_006 = 2075, i_c_00_22_007 = 2275, i_c_00_22_008 = 2265, i_c_00_22_009 = 2114, i_c_00_22_010 = 2144,
	i_c_00_22_011 = 2173, i_c_00_22_012 = 2206, i_c_00_22_013 = 2286, i_c_00_22_014 = 2191, i_c_00_22_015 = 2230,
	i_c_00_22_016 = 2246,

	i_c_01_00_001 = 2400, i_c_01_00_002 = 2401, i_c_01_00_003 = 2402, i_c_01_00_004 = 2403, i_c_01_00_005 = 2404,
	i_c_01_00_006 = 2405, i_c_01_00_007 = 2529, i_c_01_00_008 = 2530, i_c_01_00_009 = 2531, i_c_01_00_010 = 2406,
	i_c_01_00_011 = 2498, i_c_01_00_012 = 2532, i_c_01_00_013 = 2533, i_c_01_00_014 = 2534, i_c_01_00_015 = 2407,
	i_c_01_00_016 = 2535, i_c_01_00_017 = 2536, i_c_01_00_018 = 2499, i_c_01_00_019 = 2408, i_c_01_00_020 = 2537,
	i_c_01_00_021 = 2538, i_c_01_00_022 = 2575, i_c_01_00_023 = 2576, i_c_01_00_024 = 2500, i_c_01_00_025 = 2577,
	i_c_01_00_026 = 2501, i_c_01_00_027 = 2578, i_c_01_00_028 = 2497, i_c_01_00_029 = 2409, i_c_01_00_030 = 2579,
	i_c_01_00_031 = 2580, i_c_01_00_032 = 2581, i_c_01_00_033 = 2582, i_c_01_00_034 = 2583, i_c_01_00_035 = 2584,
	i_c_01_00_036 = 2502, i_c_01_00_037 = 2503, i_c_01_00_038 = 2613, i_c_01_00_039 = 2614, i_c_01_00_040 = 2615,
	i_c_01_00_041 = 2616, i_c_01_00_042 = 2617, i_c_01_00_043 = 2410, i_c_01_00_044 = 2618, i_c_01_00_045 = 2619,
	i_c_01_00_046 = 2620, i_c_01_00_047 = 2621, i_c_01_00_048 = 2453, i_c_01_00_049 = 2454, i_c_01_00_050 = 2622,
	i_c_01_00_051 = 2455, i_c_01_00_052 = 2649, i_c_01_00_053 = 2650, i_c_01_00_054 = 2651, i_c_01_00_055 = 2652,
	i_c_01_00_056 = 2653, i_c_01_00_057 = 2456, i_c_01_00_058 = 2654, i_c_01_00_059 = 2655, i_c_01_00_060 = 2656,
	i_c_01_00_061 = 2657, i_c_01_00_062 = 2658, i_c_01_00_063 = 2457, i_c_01_00_064 = 2458, i_c_01_00_065 = 2459,
	i_c_01_00_066 = 2682, i_c_01_00_067 = 2683, i_c_01_00_068 = 2684, i_c_01_00_069 = 2460, i_c_01_00_070 = 2685,
	i_c_01_00_071 = 2686, i_c_01_00_072 = 2687, i_c_01_00_073 = 2688, i_c_01_00_074 = 2689, i_c_01_00_075 = 2690,
	i_c_01_00_076 = 2691, i_c_01_00_077 = 2715, i_c_01_00_078 = 2461, i_c_01_00_079 = 2716, i_c_01_00_080 = 2462,
	i_c_01_00_081 = 2717, i_c_01_00_082 = 2718, i_c_01_00_083 = 2719, i_c_01_00_084 = 2720, i_c_01_00_085 = 2494,
	i_c_01_00_086 = 2721, i_c_01_00_087 = 2495, i_c_01_00_088 = 2496, i_c_01_00_089 = 2722, i_c_01_00_090 = 2723,
	i_c_01_00_091 = 2724, i_c_01_00_092 = 2747, i_c_01_00_093 = 2748, i_c_01_00_094 = 2749,
	i_c_01_01_001 = 2539, i_c_01_01_002 = 2411, i_c_01_01_003 = 2412, i_c_01_01_004 = 2540, i_c_01_01_005 = 2541,
	i_c_01_01_006 = 2542, i_c_01_01_007 = 2413, i_c_01_01_008 = 2543, i_c_01_01_009 = 2544, i_c_01_01_010 = 2545,
	i_c_01_01_011 = 2546, i_c_01_01_012 = 2547, i_c_01_01_013 = 2414, i_c_01_01_014 = 2548, i_c_01_01_015 = 2415,
	i_c_01_01_016 = 2585, i_c_01_01_017 = 2586, i_c_01_01_018 = 2587, i_c_01_01_019 = 2588, i_c_01_01_020 = 2589,
	i_c_01_01_021 = 2590, i_c_01_01_022 = 2591, i_c_01_01_023 = 2592, i_c_01_01_024 = 2593, i_c_01_01_025 = 2594,
	i_c_01_01_026 = 2623, i_c_01_01_027 = 2416, i_c_01_01_028 = 2417, i_c_01_01_029 = 2509, i_c_01_01_030 = 2624,
	i_c_01_01_031 = 2418, i_c_01_01_032 = 2625, i_c_01_01_033 = 2626, i_c_01_01_034 = 2507, i_c_01_01_035 = 2510,
	i_c_01_01_036 = 2627, i_c_01_01_037 = 2628, i_c_01_01_038 = 2508, i_c_01_01_039 = 2629, i_c_01_01_040 = 2419,
	i_c_01_01_041 = 2630, i_c_01_01_042 = 2631, i_c_01_01_043 = 2632, i_c_01_01_044 = 2420, i_c_01_01_045 = 2511,
	i_c_01_01_046 = 2463, i_c_01_01_047 = 2512, i_c_01_01_048 = 2659, i_c_01_01_049 = 2660, i_c_01_01_050 = 2464,
	i_c_01_01_051 = 2661, i_c_01_01_052 = 2662, i_c_01_01_053 = 2465, i_c_01_01_054 = 2663, i_c_01_01_055 = 2466,
	i_c_01_01_056 = 2664, i_c_01_01_057 = 2665, i_c_01_01_058 = 2467, i_c_01_01_059 = 2468, i_c_01_01_060 = 2666,
	i_c_01_01_061 = 2667, i_c_01_01_062 = 2668, i_c_01_01_063 = 2692, i_c_01_01_064 = 2693, i_c_01_01_065 = 2513,
	i_c_01_01_066 = 2694, i_c_01_01_067 = 2695, i_c_01_01_068 = 2696, i_c_01_01_069 = 2697, i_c_01_01_070 = 2698,
	i_c_01_01_071 = 2699, i_c_01_01_072 = 2700, i_c_01_01_073 = 2701, i_c_01_01_074 = 2469, i_c_01_01_075 = 2725,
	i_c_01_01_076 = 2726, i_c_01_01_077 = 2727, i_c_01_01_078 = 2728, i_c_01_01_079 = 2470, i_c_01_01_080 = 2729,
	i_c_01_01_081 = 2730, i_c_01_01_082 = 2731, i_c_01_01_083 = 2471, i_c_01_01_084 = 2732, i_c_01_01_085 = 2733,
	i_c_01_01_086 = 2472, i_c_01_01_087 = 2734, i_c_01_01_088 = 2504, i_c_01_01_089 = 2750, i_c_01_01_090 = 2751,
	i_c_01_01_091 = 2752, i_c_01_01_092 = 2753, i_c_01_01_093 = 2505, i_c_01_01_094 = 2754, i_c_01_01_095 = 2755,
	i_c_01_01_096 = 2756, i_c_01_01_097 = 2757, i_c_01_01_098 = 2758, i_c_01_01_099 = 2506,
	i_c_01_02_001 = 2421, i_c_01_02_002 = 2549, i_c_01_02_003 = 2550, i_c_01_02_004 = 2422, i_c_01_02_005 = 2423,
	i_c_01_02_006 = 2424, i_c_01_02_007 = 2551, i_c_01_02_008 = 2425, i_c_01_02_009 = 2426, i_c_01_02_010 = 2552,
	i_c_01_02_011 = 2427, i_c_01_02_012 = 2553, i_c_01_02_013 = 2554, i_c_01_02_014 = 2555, i_c_01_02_015 = 2556,
	i_c_01_02_016 = 2557, i_c_01_02_017 = 2558, i_c_01_02_018 = 2595, i_c_01_02_019 = 2428, i_c_01_02_020 = 2596,
	i_c_01_02_021 = 2597, i_c_01_02_022 = 2598, i_c_01_02_023 = 2599, i_c_01_02_024 = 2600, i_c_01_02_025 = 2601,
	i_c_01_02_026 = 2602, i_c_01_02_027 = 2429, i_c_01_02_028 = 2603, i_c_01_02_029 = 2604, i_c_01_02_030 = 2633,
	i_c_01_02_031 = 2634, i_c_01_02_032 = 2635, i_c_01_02_033 = 2636, i_c_01_02_034 = 2637, i_c_01_02_035 = 2430,
	i_c_01_02_036 = 2638, i_c_01_02_037 = 2639, i_c_01_02_038 = 2640, i_c_01_02_039 = 2641, i_c_01_02_040 = 2473,
	i_c_01_02_041 = 2642, i_c_01_02_042 = 2669, i_c_01_02_043 = 2474, i_c_01_02_044 = 2475, i_c_01_02_045 = 2670,
	i_c_01_02_046 = 2671, i_c_01_02_047 = 2520, i_c_01_02_048 = 2672, i_c_01_02_049 = 2673, i_c_01_02_050 = 2476,
	i_c_01_02_051 = 2477, i_c_01_02_052 = 2674, i_c_01_02_053 = 2675, i_c_01_02_054 = 2676, i_c_01_02_055 = 2677,
	i_c_01_02_056 = 2478, i_c_01_02_057 = 2678, i_c_01_02_058 = 2702, i_c_01_02_059 = 2479, i_c_01_02_060 = 2703,
	i_c_01_02_061 = 2704, i_c_01_02_062 = 2519, i_c_01_02_063 = 2480, i_c_01_02_064 = 2705, i_c_01_02_065 = 2706,
	i_c_01_02_066 = 2481, i_c_01_02_067 = 2707, i_c_01_02_068 = 2518, i_c_01_02_069 = 2482, i_c_01_02_070 = 2708,
	i_c_01_02_071 = 2709, i_c_01_02_072 = 2710, i_c_01_02_073 = 2516, i_c_01_02_074 = 2517, i_c_01_02_075 = 2515,
	i_c_01_02_076 = 2514, i_c_01_02_077 = 2711, i_c_01_02_078 = 2735, i_c_01_02_079 = 2736, i_c_01_02_080 = 2521,
	i_c_01_02_081 = 2737, i_c_01_02_082 = 2522, i_c_01_02_083 = 2738, i_c_01_02_084 = 2739, i_c_01_02_085 = 2740,
	i_c_01_02_086 = 2741, i_c_01_02_087 = 2523, i_c_01_02_088 = 2742, i_c_01_02_089 = 2743, i_c_01_02_090 = 2744,
	i_c_01_02_091 = 2759, i_c_01_02_092 = 2760, i_c_01_02_093 = 2761,
	i_c_01_03_001 = 2431, i_c_01_03_002 = 2559, i_c_01_03_003 = 2432, i_c_01_03_004 = 2433, i_c_01_03_005 = 2434,
	i_c_01_03_006 = 2483, i_c_01_03_007 = 2435, i_c_01_03_008 = 2560, i_c_01_03_009 = 2561, i_c_01_03_010 = 2562,
	i_c_01_03_011 = 2605, i_c_01_03_012 = 2606, i_c_01_03_013 = 2484, i_c_01_03_014 = 2643, i_c_01_03_015 = 2524,
	i_c_01_03_016 = 2485, i_c_01_03_017 = 2644, i_c_01_03_018 = 2679, i_c_01_03_019 = 2712, i_c_01_03_020 = 2745,
	i_c_01_03_021 = 2486, i_c_01_03_022 = 2525, i_c_01_03_023 = 2487, i_c_01_03_024 = 2762,
	i_c_01_04_001 = 2436, i_c_01_04_002 = 2563,
	i_c_01_05_001 = 2564, i_c_01_05_002 = 2437, i_c_01_05_003 = 2488, i_c_01_05_004 = 2438, i_c_01_05_005 = 2565,
	i_c_01_05_006 = 2645, i_c_01_05_007 = 2607,
	i_c_01_06_001 = 2439,
	i_c_01_07_001 = 2566, i_c_01_07_002 = 2440, i_c_01_07_003 = 2441, i_c_01_07_004 = 2489, i_c_01_07_005 = 2526,
	i_c_01_08_001 = 2567, i_c_01_08_002 = 2442, i_c_01_08_003 = 2490, i_c_01_08_004 = 2608, i_c_01_08_005 = 2443,
	i_c_01_08_006 = 2646, i_c_01_08_007 = 2609, i_c_01_08_008 = 2647, i_c_01_08_009 = 2491, i_c_01_08_010 = 2680,
	i_c_01_08_011 = 2713, i_c_01_08_012 = 2746, i_c_01_08_013 = 2527, i_c_01_08_014 = 2763, i_c_01_08_015 = 2764,
	i_c_01_09_001 = 2568, i_c_01_09_002 = 2444, i_c_01_09_003 = 2610,
	i_c_01_10_001 = 2445, i_c_01_10_002 = 2569,
	i_c_01_11_001 = 2570, i_c_01_11_002 = 2446,
	i_c_01_12_001 = 2447,
	i_c_01_13_001 = 2448, i_c_01_13_002 = 2571, i_c_01_13_003 = 2611,
	i_c_01_14_001 = 2449, i_c_01_14_002 = 2572, i_c_01_14_003 = 2450, i_c_01_14_004 = 2612, i_c_01_14_005 = 2681,
	i_c_01_14_006 = 2492, i_c_01_14_007 = 2528, i_c_01_14_008 = 2648, i_c_01_14_009 = 2714,
	i_c_01_15_001 = 2451, i_c_01_15_002 = 2573,
	i_c_01_16_001 = 2452, i_c_01_16_002 = 2574, i_c_01_16_003 = 2493,
		 
	   	// sound ids.....
		///////////////////////////////////////////////////////
		SND_MAXNUMBER = 58,
		snd_big_sting = 0,
		snd_bottle_opener = 1,
		snd_btn_move = 2,
		snd_btn_out = 3,
		snd_btn_select = 4,
		snd_btn_select2 = 5,
		snd_bugle_charge = 6,
		snd_card_duck = 7,
		snd_card_up = 8,
		snd_congratutation = 9,
		snd_eff_bless_down = 10,
		snd_eff_bless_up = 11,
		snd_eff_bomb = 12,
		snd_eff_cleanup = 13,
		snd_eff_coin_crash = 14,
		snd_eff_emergency = 15,
		snd_eff_first_score = 16,
		snd_game_popup = 17,
		snd_laser_burst = 18,
		snd_laser_short = 19,
		snd_mission_start = 20,
		snd_ppuck = 21,
		snd_result_lose = 22,
		snd_short_move = 23,
		snd_slot_good = 24,
		snd_slot_rotate = 25,
		snd_slot_slow = 26,
		snd_sword_cut = 27,
		snd_sword_cut2 = 28,
		snd_warning = 29,
		snd_water_drip = 30,
		snd_weap_phaser = 31,
		snd_mon_damage1 = 32,
		snd_mon_damage2 = 33,
		snd_mon_damage3 = 34,
		snd_mon_up = 35,
		snd_splatter1 = 36,
		snd_splatter2 = 37,
		snd_strike1 = 38,
		snd_strike2 = 39,
		snd_gain = 40,
		snd_stack =41,
		snd_bbung = 42,
		snd_eff_steal_brake = 50,
		snd_eff_box_brake =51,
		snd_eff_stone_brake = 52,
		
		voc_animal_pig = 43,
		voc_animal_monky = 45,
		voc_animal_koala = 46,
		voc_animal_rabbit = 47,
		voc_animal_dog = 48,
		voc_animal_hamster = 49,
		voc_animal_cat = 44,

		bgm_intro = 53,
		bgm_game_1 = 54,
		bgm_game_2=55,
		///////////////////////////////////////////////////////
		voc_readgy= 400,		
		voc_go= 401,		

		file_src_word = 400,		
		file_src_popup= 	401,
		file_game_explain = 200,			
		file_game_network= 201,			
		
		file_src_etc = 	402,	
		file_src_gameitem =		404,	
		file_src_mainmenu=	408,			
		file_src_works_cnt= 407,			
		file_src_etc2=		403,		
		file_src_gift_from=		405,		
		file_src_works_name = 406,
		a_am_big_pig = 10807,
		a_am_big_cat = 10808,
		a_am_big_monky = 10809,
		a_am_big_coala = 10810,
		a_am_big_rabbit =10811,
		a_am_big_dog = 10812,
		a_am_big_hamster = 10813,

		a_reward_box = 11200,
		a_mon_egg = 11400, a_mon_pumpkin = 11401, a_mon_honeycomb = 11402, a_mon_crist_bell = 11403, a_mon_crist_obj=11404,
		a_mon_crist_obj_2 = 11405, a_mon_crist_obj_3 = 11406, a_mon_crist_obj_4 = 11407,		
				
		a_eff_target_001 = 11600, a_eff_target_002 = 11601, a_eff_explosion_002 = 11602, a_eff_bomb_03 = 11603,
		
		a_blk_eff_trap = 11000, a_blk_eff_stone = 11001, a_blk_eff_box = 11002,

		a_am_pig = 10800,
		a_am_cat = 10801,
		a_am_monky = 10802,
		a_am_coala = 10803,
		a_am_rabbit = 10804,
		a_am_dog = 10805,
		a_am_hamster = 10806,
		
		a_title = 10000, a_title_en=10001, a_btn_clr= 10200, a_lightning = 10400, a_clear = 10401,
		a_rotate_light = 10402, a_lightbeam = 10403, a_stage_clear = 10404, a_stage_fail = 10405,
		a_eff_win = 10406, a_eff_lose = 10407, a_eff_good_circle = 10408,
		a_gather_light = 10409, a_expand_light = 10410,
		
		a_house = 10600, a_scene_trap = 10601, a_scene_box = 10602, a_scene_stone = 10603,

		/// Resource End
		Resource_End = -1;
}
