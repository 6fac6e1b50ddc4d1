/*
 * Fills the shared configuration fields inherited from TsouConfig with this app's values in one
 * static call. These values cover the category and IDs, a home screen built from a single OTHER
 * part, five bottom tabs, the grid and multi-grid ranges, the view classes for the home title, the
 * custom area and line rows, and the ad behaviour.
 */
package tsou.config;

import tsou.lib.config.TsouConfig;
import tsou.view.LineView;
import tsou.view.MainHomeTitleView;
import tsou.view.OtherView;

/**
 * 集中管理需要个性化的配置
 */
public class AppConfig extends TsouConfig {

	/**
	 * 初始化APP配置
	 */
	public static void initConstants() {
		APP_CATEGORY     = Category.NORMAL;
		APP_CID          = "2401";
		APP_SHARE_URL_INDENT = "NFnOmw";
		
		BOOT_NEED_SPLASH = false;
		
		HOME_DEFINED_TYPE = new HomePart[] {HomePart.OTHER};
		
		TAB_BOTTOM_TYPE = new BottomType[] {BottomType.HOME, BottomType.SEARCH, BottomType.PERSEONAL, BottomType.COMMENT, BottomType.SET};
		HOME_HAS_WEATHER   = false;
		HOME_HAS_TITLE_BAR = false;
		
		GRID_HAS_TITLE = false;
        GRID_COLUMN    = 4;
        GRID_WIDTH     = 158;
        GRID_DATA_START= 0;
        GRID_DATA_END  = 4;
        
		MULTI_GRID = false;
		MULTI_GRID_COLUMN  = new int[]{3,2};
		MULTI_GRID_WIDTH   = new int[]{160,400};
		MULTI_GRID_HEIGHT  = new int[]{160,180};
		MULTI_GRID_START   = new int[]{4,7};
		MULTI_GRID_END     = new int[]{7,-1};
		MULTI_GRID_HORIZONTAL_SPACING_ARRAY = new int[]{5,5};
		MULTI_GRID_VERTICAL_SPACING_ARRAY   = new int[]{12,15};
		
		METRO_DATA_START = 2;
		METRO_DATA_END   = 4;
		
		VIEW_MAIN_TITLE = MainHomeTitleView.class;
		VIEW_OTHER = OtherView.class;
		VIEW_LINE = LineView.class;

		AD_SIZE = 10;
		AD_AUTO_SCROLL = true;
		AD_HAS_TITLE  = true;
		// With AD_COMPATIBLE false, OtherView.typeAD skips the title, point and navigator options
		// and only applies AD_AUTO_SCROLL.
		AD_COMPATIBLE = false;
		
		SPECIAL_INSIDE = false;
		
		SETTING_IS_PERSONAL_IN_SETTING = false;
		
		IS_MENU_SEARCH_ALL  = true;
		
		HAS_NOTIFICATION    = false;
	}
}
