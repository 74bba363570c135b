/*
 * Hosts GameDetailInfoFragment for the game id and type passed in the intent.
 */
package com.quavizo.app.core.view.game;

import android.os.Bundle;

import cn.jzvd.Jzvd;

import com.quavizo.app.core.R;
import com.quavizo.app.core.view.FragmentHolderActivity;

public class GameDetailInfoActivity extends FragmentHolderActivity {
    private int gameId;
    private int gameType;

    @Override
    public void initContent(Bundle savedInstanceState) {
        // Missing extras default to 0; both values are read before the root fragment is created
        // from them.
        if(getIntent()!=null){
            gameId=getIntent().getIntExtra("gameid",0);
            gameType=getIntent().getIntExtra("game_type",0);
        }
        super.initContent(savedInstanceState);
        loadRootFragment(R.id.content, GameDetailInfoFragment.newInstance(gameId,gameType));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases all Jzvd video players whenever the activity stops.
        Jzvd.releaseAllVideos();
    }
}
