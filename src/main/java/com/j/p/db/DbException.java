package com.j.p.db;

public class DbException extends RuntimeException {
}
