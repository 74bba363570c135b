// Stand-in for the Volcengine cloud-game SDK's session settings (com.volcengine.cloudgame.GamePlayConfig).
package com.volcengine.cloudgame;

import android.view.ViewGroup;

import com.volcengine.cloudphone.apiservice.outinterface.IStreamListener;

import java.util.Map;

public class GamePlayConfig {

    String userId;
    String ak;
    String sk;
    String token;
    ViewGroup container;
    Map<String, String> extra;
    String roundId;
    String gameId;
    String reservedId;
    int queuePriority;
    int videoStreamProfileId;
    IStreamListener streamListener;

    public static class Builder {

        private final GamePlayConfig config = new GamePlayConfig();

        public Builder userId(String userId) {
            config.userId = userId;
            return this;
        }

        public Builder ak(String ak) {
            config.ak = ak;
            return this;
        }

        public Builder sk(String sk) {
            config.sk = sk;
            return this;
        }

        public Builder token(String token) {
            config.token = token;
            return this;
        }

        public Builder container(ViewGroup container) {
            config.container = container;
            return this;
        }

        public Builder extra(Map<String, String> extra) {
            config.extra = extra;
            return this;
        }

        public Builder roundId(String roundId) {
            config.roundId = roundId;
            return this;
        }

        public Builder gameId(String gameId) {
            config.gameId = gameId;
            return this;
        }

        public Builder reservedId(String reservedId) {
            config.reservedId = reservedId;
            return this;
        }

        public Builder queuePriority(int queuePriority) {
            config.queuePriority = queuePriority;
            return this;
        }

        public Builder videoStreamProfileId(int videoStreamProfileId) {
            config.videoStreamProfileId = videoStreamProfileId;
            return this;
        }

        public Builder streamListener(IStreamListener streamListener) {
            config.streamListener = streamListener;
            return this;
        }

        public GamePlayConfig build() {
            return config;
        }
    }
}
