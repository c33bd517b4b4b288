package com.Player.web.response;

public class ResponseBannerBody {
}
