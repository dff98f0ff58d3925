package com.j.p.net;

public class DownloadException extends RuntimeException {
}
