/*
 * Puts one route, the login activity in group "hhjt", into the map it is given; the root loader
 * below maps the group name "hhjt" to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jalvafen.activity.LoginActivity;

import java.util.Map;

/** Group loader for the "hhjt" route group. **/
@SuppressWarnings("unchecked")
public class ARouter$$Group$$hhjt implements IRouteGroup {
    /**
     * Load routes to input
     * @param atlas input
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The map key keeps the mixed-case path, while the stored meta carries the path in
        // lowercase; null passes no parameter types.
        atlas.put("/hhjt/activity/LoginActivity", RouteMeta.build(RouteType.ACTIVITY,
                LoginActivity.class, "/hhjt/activity/loginactivity", "hhjt", null,
                -1, Integer.MIN_VALUE));
    }
}
